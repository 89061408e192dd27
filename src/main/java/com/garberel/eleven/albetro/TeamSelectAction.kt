/*
 * Switches the fragment to a chosen team by clearing the field and players, loading the team,
 * saving its id and then closing the drawer.
 */
package com.garberel.eleven.albetro

import android.view.Gravity
import app.team.model.Team

class TeamSelectAction(private val owner: TeamListAdapterOwner) : Function1<Team, Unit> {
    override fun invoke(team: Team) {
        owner.fragment.clearField()
        owner.fragment.clearPlayers()
        owner.fragment.loadTeam(team.teamId)
        owner.fragment.viewModel.saveCurrentTeamId(team.teamId)
        owner.fragment.binding.drawerLayout.closeDrawer(Gravity.START, true)
    }
}
