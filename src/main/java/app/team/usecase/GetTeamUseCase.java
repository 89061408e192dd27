/*
 * Stores a non-null TeamRepository in a public final field; the constructor throws when given
 * null.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetTeamUseCase {
    public final TeamRepository teamRepository;

    public GetTeamUseCase(TeamRepository teamRepository) {
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
