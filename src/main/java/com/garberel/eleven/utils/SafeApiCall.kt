/*
 * Runs a suspending call on the given dispatcher and wraps its value, or any Exception it throws,
 * in a Result.
 */
package com.garberel.eleven.utils

import h.a.a.g.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): Result<T> {
    return withContext(dispatcher) {
        try {
            Result.Success(apiCall())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
