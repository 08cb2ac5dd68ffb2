/*
 * Retrofit declarations of the payment-gateway operations. Each one is a form-encoded POST whose
 * map entries become the fields of the request body. The paths have no leading slash, so Retrofit
 * resolves them against the path of the base URL. Every operation decodes into ResponseObject
 * except key generation, which decodes into FGKey. Calling a method only builds a Call, and
 * nothing is sent until that Call is executed or enqueued.
 */
package com.zaldelix.mcpsdk.api;

import com.zaldelix.mcpsdk.FGKey;
import com.zaldelix.mcpsdk.ResponseObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiPaymentEndpointInterface {

    @FormUrlEncoded
    @POST("Authorize")
    Call<ResponseObject> requestAuthorize(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Capture")
    Call<ResponseObject> requestCapture(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Check3DS")
    Call<ResponseObject> requestCheck3DS(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("GenerateFGKey")
    Call<FGKey> generateFGKey(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Purchase")
    Call<ResponseObject> requestPurchase(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Query")
    Call<ResponseObject> requestQuery(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Refund")
    Call<ResponseObject> requestRefund(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("TokenizeCard")
    Call<ResponseObject> requestTokenize(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("ValidateCard")
    Call<ResponseObject> requestValidateCard(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Void")
    Call<ResponseObject> requestVoid(@FieldMap Map<String, Object> param);
}
