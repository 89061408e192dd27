/*
 * Carries a TeamRepository in a public final field, rejecting null in the constructor so the field
 * is always set.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class InsertTeamUseCase {
    public final TeamRepository teamRepository;

    public InsertTeamUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
