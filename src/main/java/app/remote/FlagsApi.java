package app.remote;

import java.util.List;

import kotlin.coroutines.Continuation;

import r.d0.f;

import h.a.a.g.response.FlagsResponse;

/**
 * The Continuation receives the decoded list of FlagsResponse entries.
 */
public interface FlagsApi {
    @f("getFlags.php")
    Object getFlags(Continuation<? super List<FlagsResponse>> continuation);
}
