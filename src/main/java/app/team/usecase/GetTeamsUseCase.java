/*
 * Hands team listing straight to the repository given at construction, which must be non-null.
 */
package app.team.usecase;

import app.team.model.Team;
import app.team.repository.TeamRepository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetTeamsUseCase {
    public final TeamRepository teamRepository;

    public GetTeamsUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }

    /**
     * Passes the caller's continuation through untouched, so the repository's list or its
     * suspension marker comes back as is, with no filtering or copying here.
     */
    public final Object execute(Continuation<? super List<Team>> continuation) {
        return teamRepository.getTeams(continuation);
    }
}
