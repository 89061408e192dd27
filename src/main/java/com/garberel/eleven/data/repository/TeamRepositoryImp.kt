/*
 * Bridges the domain Team model and the local team DAO. Writes either build a TeamEntity or pass
 * separate fields to the DAO's update calls. Reads go through TeamMapper.toSummary, which turns
 * stored rows back into Team objects.
 */
package com.garberel.eleven.data.repository

import h.a.a.g.entity.TeamEntity
import app.teamdb.TeamDao
import h.a.a.g.mapper.TeamMapper
import app.team.model.Team
import app.team.repository.TeamRepository

class TeamRepositoryImp(
    private val teamDao: TeamDao,
    private val teamMapper: TeamMapper
) : TeamRepository {

    override suspend fun insertTeam(team: Team): Long {
        val teamEntity = TeamEntity(
            team.teamName,
            team.teamTag,
            team.teamSize,
            team.teamJerseyPath,
            team.players
        )
        // Returns the Long value that the DAO gives back for this insert.
        return teamDao.insertTeam(teamEntity)
    }

    override suspend fun updateTeamId(team: Team, teamId: Long) {
        // A null teamTag is sent as an empty string here, while insertTeam passes it through
        // unchanged. The teamId value picks which row to overwrite.
        teamDao.updateTeam(
            team.teamName,
            team.teamTag ?: "",
            team.teamSize,
            team.teamJerseyPath,
            team.players,
            teamId
        )
    }

    override suspend fun getFirstTeam(): Team? {
        return teamMapper.toSummary(teamDao.getFirstTeam())
    }

    override suspend fun getTeamById(teamId: Int): Team? {
        return teamMapper.toSummary(teamDao.getTeamById(teamId))
    }

    override suspend fun deleteTeam(teamId: Long) {
        teamDao.deleteTeam(teamId)
    }

    override suspend fun getTeams(): List<Team> {
        return teamDao.getAllTeams().map { team ->
            teamMapper.toSummary(team)
        }
    }

    override suspend fun getTeamCount(): Int {
        return teamDao.getTeamCount()
    }

    /**
     * Passes only the name, tag and size with the id, whereas updateTeamId also sends the jersey
     * path and players.
     */
    override suspend fun updateTeamInfo(
        teamName: String,
        teamTag: String,
        teamSize: Int,
        teamId: Long
    ) {
        teamDao.updateTeamInfo(
            teamName,
            teamTag,
            teamSize,
            teamId
        )
    }

}
