/*
 * Holds the TeamRepository it is given; it declares no operation of its own.
 */
package app.team.usecase;

import app.team.repository.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetTableRecordUseCase {
    public final TeamRepository teamRepository;

    public GetTableRecordUseCase(TeamRepository teamRepository) {
        // Throws at construction when the repository is null.
        Intrinsics.checkNotNullParameter(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
}
