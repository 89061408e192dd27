/*
 * Suspending storage operations for teams: counting, listing, fetching the first or one by id,
 * inserting with a returned long id, and updating or deleting. Each returns Object per the Kotlin
 * continuation convention, either the result or a suspension marker.
 */
package app.team.repository;

import app.team.model.Team;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TeamRepository {
    Object updateTeamInfo(String name, String tag, int size, long id, Continuation<? super Unit> continuation);

    Object deleteTeam(long teamId, Continuation<? super Unit> continuation);

    Object getFirstTeam(Continuation<? super Team> continuation);

    Object getTeamById(int id, Continuation<? super Team> continuation);

    Object getTeamCount(Continuation<? super Integer> continuation);

    Object getTeams(Continuation<? super List<Team>> continuation);

    Object insertTeam(Team team, Continuation<? super Long> continuation);

    Object updateTeamId(Team team, long teamId, Continuation<? super Unit> continuation);
}
