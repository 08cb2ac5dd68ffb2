/*
 * Runs a two-step exchange with remote HTTP services for each card operation. Every public request
 * method first asks the payment service for a key, stores a non-empty key on the caller's
 * RequestObject, then sends the operation itself. Each step builds a fresh Retrofit client whose
 * base URL comes from native getters, chosen by the mode fixed at construction. Results reach the
 * caller only through OnRequestObjectListener: onResponse with the decoded body, or onFailure with
 * a code, a message and a URL. The listener sits in one shared field that each public method
 * overwrites, so a second-step result goes to whichever listener was set last.
 */
package com.zaldelix.mcpsdk;

import com.google.gson.Gson;
import com.zaldelix.mcpsdk.api.ApiEndpointInterface;
import com.zaldelix.mcpsdk.api.ApiPaymentEndpointInterface;
import com.zaldelix.mcpsdk.api.OnRequestObjectListener;
import com.zaldelix.mcpsdk.converter.ToStringConverterFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MCPPayment {

    static {
        // Runs once, when the class is initialized; the four native URL getters below are bound to
        // this library. If loading fails, the UnsatisfiedLinkError stops class initialization and
        // no instance can be made.
        System.loadLibrary("api");
    }

    /**
     * Read only by mCallback and mCallbackStr. Every public request method assigns it before
     * enqueueing anything, so it is set by the time either callback runs.
     */
    private OnRequestObjectListener listener;
    /**
     * Only MODE_LIVE is ever compared against mode; MODE_TEST, or any other int such as 0, selects
     * the test URLs.
     */
    public static final int MODE_TEST = 1;
    public static final int MODE_LIVE = 2;

    /**
     * Each native getter supplies the base URL handed to Retrofit.Builder.baseUrl, which throws on
     * a null URL.
     */
    public native String getGatewayTestAPI();

    public native String getGatewayLiveAPI();

    /**
     * The payment URLs serve key generation and every operation except doPayment, which goes to
     * the gateway URL.
     */
    public native String getPaymentTestAPI();

    public native String getPaymentLiveAPI();


    /**
     * Assigned only by the constructor and read whenever a client is built, so one instance always
     * talks to the same pair of hosts.
     */
    private int mode;

    /**
     * The mode is not validated; an unknown value simply behaves as test mode.
     */
    public MCPPayment(int mode) {
        this.mode = mode;
    }

    /**
     * Second-step callback for operations whose body decodes to ResponseObject. It counts as
     * success only when the response is successful, the status is exactly 200 and the body is
     * non-null. A 201 with a body, or a 200 with an empty body, goes to onFailure with the HTTP
     * code and message.
     */
    private Callback<ResponseObject> mCallback = new Callback<ResponseObject>() {
        @Override
        public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
            if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                listener.onResponse(call, response.body());
            } else {
                // Logs to standard output as well as notifying the listener; the URL is taken from
                // the raw OkHttp request that produced this response.
                System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                listener.onFailure(response.code(), response.message(), response.raw().request().url().toString());
            }
        }

        @Override
        public void onFailure(Call<ResponseObject> call, Throwable t) {
            // Transport or conversion failures carry no HTTP status, so they are reported as 500.
            // The Throwable's message may be null, and the URL comes from the call's request.
            t.printStackTrace();
            listener.onFailure(500, t.getMessage(), call.request().url().toString());
        }
    };

    /**
     * Same acceptance rules as mCallback, for a call whose body is declared as String. Only
     * doPayment enqueues it.
     */
    private Callback<String> mCallbackStr = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                listener.onResponse(call, response.body());
            } else {
                System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                listener.onFailure(response.code(), response.message(), response.raw().request().url().toString());
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            t.printStackTrace();
            listener.onFailure(500, t.getMessage(), call.request().url().toString());
        }
    };

    /**
     * Builds a new Retrofit client on every call, so a change of mode would take effect at the
     * next request.
     */
    private ApiEndpointInterface initGatewayAPI() {
        String URL;
        if (mode == MODE_LIVE) {
            URL = getGatewayLiveAPI();
        } else {
            URL = getGatewayTestAPI();
        }
        // Retrofit asks converter factories in the order they were added, so
        // ToStringConverterFactory gets the first chance and Gson handles the types it declines.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiEndpointInterface.class);
    }

    /**
     * Same as the no-argument version, but Gson decoding uses the caller's configured Gson
     * instance.
     */
    private ApiEndpointInterface initGatewayAPI(Gson gson) {
        String URL;
        if (mode == MODE_LIVE) {
            URL = getGatewayLiveAPI();
        } else {
            URL = getGatewayTestAPI();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ApiEndpointInterface.class);
    }

    /**
     * Payment-service client using a caller-supplied Gson; otherwise it matches initPaymentAPI().
     */
    private ApiPaymentEndpointInterface initPaymentAPI(Gson gson) {
        String URL;
        if (mode == MODE_LIVE) {
            URL = getPaymentLiveAPI();
        } else {
            URL = getPaymentTestAPI();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ApiPaymentEndpointInterface.class);
    }

    /**
     * Client for the payment service. It is used by getFGKey, getFGKeyTokenizeCard and every
     * second step except doPayment's.
     */
    private ApiPaymentEndpointInterface initPaymentAPI() {
        String URL;
        if (mode == MODE_LIVE) {
            URL = getPaymentLiveAPI();
        } else {
            URL = getPaymentTestAPI();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiPaymentEndpointInterface.class);
    }


    /**
     * Gets a key from the payment service, then posts the payment to the gateway service and hands
     * the body to the listener as a String. Both steps are asynchronous and the method returns at
     * once.
     */
    public void doPayment(final RequestObject requestObject, final OnRequestObjectListener listener) {
        // Must come before any enqueue, because mCallbackStr reads the field rather than the
        // parameter.
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                // Key-request failures report 500 and an empty URL, unlike second-step failures,
                // which include the request URL.
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                // The same acceptance test as the shared callbacks; anything else falls through to
                // the else branch.
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    // A 200 reply with a null or empty key counts as a refusal. rescode is parsed
                    // as the failure code, so "0011" becomes 11. A non-numeric or null rescode
                    // makes parseInt throw NumberFormatException, and the HTTP code (200 here) is
                    // used instead.
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        // Stops here so no second request goes out without a key.
                        return;
                    }
                    // Written onto the caller's own object before the map is built on the next
                    // line, so transformMapDoPayment sees the new key. The object keeps it after
                    // this call.
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<String> callDoPayment = initGatewayAPI().doPayment(requestObject.transformMapDoPayment());
                    // The only place mCallbackStr is used; its result reaches this.listener, which
                    // a later public call may have replaced.
                    callDoPayment.enqueue(mCallbackStr);
                } else {
                    // Covers non-2xx codes, non-200 successes and a missing body; the URL argument
                    // is left empty even though it is logged.
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }


    /**
     * The same two-step flow as doPayment, but the second step is a 3-D Secure check on the
     * payment service, decoded as ResponseObject.
     */
    public void requestCheck3DS(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    // Every ResponseObject second step shares mCallback, so success and failure
                    // reporting match across all these operations.
                    Call<ResponseObject> callCheck3DS = initPaymentAPI().requestCheck3DS(requestObject.transformMapCheck3DS());
                    callCheck3DS.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }

    /**
     * Key request, then a purchase request on the payment service; the ResponseObject goes to the
     * listener through mCallback.
     */
    public void requestPurchase(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<ResponseObject> callPurchase = initPaymentAPI().requestPurchase(requestObject.transformMapPurchase());
                    callPurchase.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });


    }

    /**
     * Key request, then an authorization on the payment service; the ResponseObject goes to the
     * listener through mCallback.
     */
    public void requestAuthorize(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    // The map is built after fgkey is assigned, as in every flow in this class.
                    Call<ResponseObject> callAuth = initPaymentAPI().requestAuthorize(requestObject.transformMapAuthorize());
                    callAuth.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }


    /**
     * Key request, then a capture on the payment service, with the same key and failure handling
     * as the other flows.
     */
    public void requestCapture(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<ResponseObject> callCapture = initPaymentAPI().requestCapture(requestObject.transformMapCapture());
                    callCapture.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }

    /**
     * Key request, then a void on the payment service; all failure cases report through the
     * listener passed here.
     */
    public void requestVoid(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<ResponseObject> callVoid = initPaymentAPI().requestVoid(requestObject.transformMapVoid());
                    callVoid.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }


    /**
     * Key request, then a refund on the payment service; the result reaches the listener through
     * mCallback.
     */
    public void requestRefund(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<ResponseObject> callRefund = initPaymentAPI().requestRefund(requestObject.transformMapRefund());
                    callRefund.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }


    /**
     * Key request, then a query on the payment service, decoded as ResponseObject.
     */
    public void requestQuery(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<ResponseObject> callQuery = initPaymentAPI().requestQuery(requestObject.transformMapQuery());
                    callQuery.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }

    /**
     * Differs from the other flows only in its first step, which builds the key request from the
     * tokenize-specific map.
     */
    public void requestTokenizeCard(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        // Uses getFGKeyTokenizeCard rather than getFGKey, so the key request carries
        // transformMapGenerateFGKeyTokenizeCard's fields.
        getFGKeyTokenizeCard(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    // Its second step calls the payment interface's requestTokenize with the
                    // tokenize-card map.
                    Call<ResponseObject> callTokenize = initPaymentAPI().requestTokenize(requestObject.transformMapTokenizeCard());
                    callTokenize.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }

    /**
     * Key request with the standard map, then card validation on the payment service; results come
     * through mCallback.
     */
    public void requestValidateCard(final RequestObject requestObject, final OnRequestObjectListener listener) {
        this.listener = listener;
        getFGKey(requestObject, new Callback<FGKey>() {
            @Override
            public void onFailure(Call<FGKey> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(500, t.getMessage(), "");
            }

            @Override
            public void onResponse(Call<FGKey> call, Response<FGKey> response) {
                FGKey fgKey = response.body();
                if (response.isSuccessful() && response.code() == 200 && fgKey != null) {
                    if (fgKey.getRequestFgkey() == null || fgKey.getRequestFgkey().equals("")) {
                        try {
                            listener.onFailure(Integer.parseInt(fgKey.getRescode()), fgKey.getResmsg(), "");
                        } catch (NumberFormatException e) {
                            listener.onFailure(response.code(), fgKey.getResmsg(), "");
                        }
                        return;
                    }
                    requestObject.fgkey = fgKey.getRequestFgkey();
                    Call<ResponseObject> callValidateCard = initPaymentAPI().requestValidateCard(requestObject.transformMapValidateCard());
                    callValidateCard.enqueue(mCallback);
                } else {
                    System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
                    listener.onFailure(response.code(), response.message(), "");
                }
            }
        });
    }


    /**
     * Builds a new payment client with default Gson and enqueues the key request; the supplied
     * callback receives the FGKey asynchronously.
     */
    private void getFGKey(RequestObject requestObject, Callback<FGKey> callback) {
        Call<FGKey> callGenerateFGKey = initPaymentAPI().generateFGKey(requestObject.transformMapGenerateFGKey());
        callGenerateFGKey.enqueue(callback);
    }

    /**
     * Same as getFGKey except the request fields come from transformMapGenerateFGKeyTokenizeCard;
     * the same generateFGKey endpoint is called.
     */
    private void getFGKeyTokenizeCard(RequestObject requestObject, Callback<FGKey> callback) {
        Call<FGKey> callGenerateFGKey = initPaymentAPI().generateFGKey(requestObject.transformMapGenerateFGKeyTokenizeCard());
        callGenerateFGKey.enqueue(callback);
    }

}
