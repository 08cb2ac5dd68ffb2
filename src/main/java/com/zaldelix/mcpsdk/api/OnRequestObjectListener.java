/*
 * Callback receiving either a typed response or a failure's status, message and URL.
 */
package com.zaldelix.mcpsdk.api;

import retrofit2.Call;

public interface OnRequestObjectListener<T> {
    void onResponse(Call<T> call, T response);
    void onFailure(int status, String message, String url);
}
