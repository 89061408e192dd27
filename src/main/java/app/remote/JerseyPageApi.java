/*
 * Retrofit service that posts a form field named key to getJerseyPage.php and suspends until it
 * returns nested JerseyResponse lists.
 */
package app.remote;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import h.a.a.g.response.JerseyResponse;

public interface JerseyPageApi {
    @FormUrlEncoded
    @POST("getJerseyPage.php")
    Object getJerseyPage(@Field("key") String key, Continuation<? super List<? extends List<JerseyResponse>>> continuation);
}
