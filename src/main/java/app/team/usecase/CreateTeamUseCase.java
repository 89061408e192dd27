/*
 * Wraps a TeamRepository, held in a public final field that the constructor refuses to set from
 * null.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CreateTeamUseCase {
    public final TeamRepository teamRepository;

    public CreateTeamUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
