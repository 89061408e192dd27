/*
 * Retrofit service whose suspending getFlags call fetches getFlags.php as a FlagsResponse list.
 */
package app.remote;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import h.a.a.g.response.FlagsResponse;

public interface FlagsApi {
    @GET("getFlags.php")
    Object getFlags(Continuation<? super List<FlagsResponse>> continuation);
}
