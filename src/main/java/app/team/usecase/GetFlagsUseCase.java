/*
 * Holds a FlagRepository in a public final field, which construction keeps non-null by throwing on
 * null.
 */
package app.team.usecase;

import app.team.repository.FlagRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetFlagsUseCase {
    public final FlagRepository flagRepository;

    public GetFlagsUseCase(FlagRepository flagRepository) {
        Intrinsics.checkNotNullParameter(flagRepository, "flagRepository");
        this.flagRepository = flagRepository;
    }
}
