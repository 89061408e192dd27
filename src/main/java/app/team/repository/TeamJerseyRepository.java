/*
 * Suspending source of jerseys for a given key, grouped as a list of jersey lists.
 */
package app.team.repository;

import app.team.model.Jersey;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TeamJerseyRepository {
    Object getJerseys(String key, Continuation<? super List<? extends List<Jersey>>> continuation);
}
