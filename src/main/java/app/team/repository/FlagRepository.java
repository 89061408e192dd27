/*
 * Source of the flag list, delivered as a suspending call through a coroutine Continuation.
 */
package app.team.repository;

import app.team.model.Flag;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FlagRepository {
    Object getFlags(Continuation<? super List<Flag>> continuation);
}
