package app.remote;

import java.util.List;

import kotlin.coroutines.Continuation;

import r.d0.c;
import r.d0.e;
import r.d0.o_2;

import h.a.a.g.response.JerseyResponse;

/**
 * The result is a list of lists of JerseyResponse, delivered through the Continuation.
 */
public interface JerseyPageApi {
    @e
    @o_2("getJerseyPage.php")
    Object getJerseyPage(@c("key") String key, Continuation<? super List<? extends List<JerseyResponse>>> continuation);
}
