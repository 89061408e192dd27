/*
 * Declares the suspending data-access operations on stored teams: lookups by smallest uid, by id,
 * all rows and a count, plus insert, delete and two updates keyed by uid. Each method takes a
 * Continuation and returns Object, the form suspending functions take when called from Java.
 */
package app.teamdb;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import h.a.a.g.entity.TeamEntity;
import app.team.model.Player;

public interface TeamDao {

    Object getFirstTeam(Continuation<? super TeamEntity> continuation);

    Object getTeamById(int teamId, Continuation<? super TeamEntity> continuation);

    Object getAllTeams(Continuation<? super List<TeamEntity>> continuation);

    Object getTeamCount(Continuation<? super Integer> continuation);

    Object deleteTeam(long uid, Continuation<? super Unit> continuation);

    Object updateTeam(
        String teamName,
        String teamTag,
        int teamSize,
        String path,
        List<Player> players,
        long uid,
        Continuation<? super Unit> continuation
    );

    Object insertTeam(TeamEntity team, Continuation<? super Long> continuation);

    Object updateTeamInfo(
        String teamName,
        String teamTag,
        int teamSize,
        long uid,
        Continuation<? super Unit> continuation
    );
}
