/*
 * Holds a TeamRepository in a public final field; a null repository throws at construction, so the
 * field is never null.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTeamUseCase {
    public final TeamRepository teamRepository;

    public DeleteTeamUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
