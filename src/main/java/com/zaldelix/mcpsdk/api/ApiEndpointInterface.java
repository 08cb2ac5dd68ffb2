/*
 * Retrofit declarations of two form-encoded POST calls returning raw string bodies; the 3DS call
 * posts to the base URL itself.
 */
package com.zaldelix.mcpsdk.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiEndpointInterface {

    @FormUrlEncoded
    @POST("./")
    Call<String> doPayment3DS(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("dopayment")
    Call<String> doPayment(@FieldMap Map<String, Object> param);
}
