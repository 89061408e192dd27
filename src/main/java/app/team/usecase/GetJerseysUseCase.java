/*
 * Holds a TeamJerseyRepository in a public final field; passing null to the constructor throws, so
 * callers always read a non-null repository.
 */
package app.team.usecase;

import app.team.repository.TeamJerseyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetJerseysUseCase {
    public final TeamJerseyRepository teamJerseyRepository;

    public GetJerseysUseCase(TeamJerseyRepository teamJerseyRepository) {
        Intrinsics.checkNotNullParameter(teamJerseyRepository, "teamJerseyRepository");
        this.teamJerseyRepository = teamJerseyRepository;
    }
}
