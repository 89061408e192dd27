/*
 * Keeps a TeamRepository in a public final field, checked at construction so a null argument
 * throws instead of being stored.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetTeamByIdUseCase {
    public final TeamRepository teamRepository;

    public GetTeamByIdUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
