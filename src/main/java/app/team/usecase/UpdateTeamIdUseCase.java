/*
 * Holds a TeamRepository in a public final field; the constructor throws for null, so later reads
 * never see null.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTeamIdUseCase {
    public final TeamRepository teamRepository;

    public UpdateTeamIdUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
