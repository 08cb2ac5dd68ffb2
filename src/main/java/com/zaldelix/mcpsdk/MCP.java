/*
 * Sends payment API requests with Retrofit to one base URL and hands each result to a
 * caller-supplied listener. Every public method follows the same steps: store the listener in a
 * field, build a fresh endpoint proxy through initPaymentAPI, create the call for its endpoint and
 * enqueue it with mCallback. The callback reads that listener field when the response or error
 * arrives, then forwards either the parsed body or a code, message and URL. No method returns a
 * result directly; all outcomes come through the listener.
 */
package com.zaldelix.mcpsdk;

import com.zaldelix.mcpsdk.api.MCPApiEndpointInterface;
import com.zaldelix.mcpsdk.api.OnRequestObjectListener;
import com.zaldelix.mcpsdk.converter.ToStringConverterFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MCP {
  /**
   * Not checked here; Retrofit validates it in initPaymentAPI, where a null URL or one whose path
   * does not end in "/" throws instead of sending anything.
   */
  private String mUrl;
  /**
   * Raw-typed so both callbacks can pass either a response object or a String to it; each request
   * method overwrites it just before enqueueing.
   */
  private OnRequestObjectListener listener;

  public MCP(String url){
    this.mUrl = url;
  }

  /**
   * Builds a new Retrofit instance and proxy for every request. Retrofit asks converter factories
   * in the order added, so ToStringConverterFactory gets first chance at each body type and Gson
   * handles the types it declines.
   */
  private MCPApiEndpointInterface initPaymentAPI() {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(mUrl)
        .addConverterFactory(new ToStringConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    return retrofit.create(MCPApiEndpointInterface.class);
  }

  /**
   * Enqueue returns at once; the outcome reaches the listener through mCallback, never as a return
   * value.
   */
  public void platformAuthentication(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener) {
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callRequestPlatformAuthen = api.platformAuthentication(requestObject);
    callRequestPlatformAuthen.enqueue(mCallback);
  }

  public void terminalAuthentication(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener) {
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callRequestTerminalAuthen = api.terminalAuthentication(requestObject);
    callRequestTerminalAuthen.enqueue(mCallback);
  }

  /**
   * The request object is passed straight to the endpoint and converted by whichever factory
   * accepts MCPRequestObject; nothing here checks its fields.
   */
  public void saleTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callSaleTransaction = api.saleTransaction(requestObject);
    callSaleTransaction.enqueue(mCallback);
  }

  public void cardAction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callCardAction = api.cardAction(requestObject);
    callCardAction.enqueue(mCallback);
  }

  /**
   * The Java method name differs from the endpoint it calls: voidTransaction uses requestVoid on
   * the interface.
   */
  public void voidTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callVoid = api.requestVoid(requestObject);
    callVoid.enqueue(mCallback);
  }

  public void reverseTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callReverseTransaction = api.reverseTransaction(requestObject);
    callReverseTransaction.enqueue(mCallback);
  }

  public void refundTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callRefundTransaction = api.refundTransaction(requestObject);
    callRefundTransaction.enqueue(mCallback);
  }

  public void preAuthTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callPreAuthTransaction = api.preAuthTransaction(requestObject);
    callPreAuthTransaction.enqueue(mCallback);
  }

  public void preAuthReverseTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callPreAuthReverseTransaction = api.preAuthReverseTransaction(requestObject);
    callPreAuthReverseTransaction.enqueue(mCallback);
  }

  public void captureTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callCaptureTransaction = api.captureTransaction(requestObject);
    callCaptureTransaction.enqueue(mCallback);
  }

  public void inquiryTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callInquiryTransaction = api.inquiryTransaction(requestObject);
    callInquiryTransaction.enqueue(mCallback);
  }

  public void threedSecureEnrollmentTransaction(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callThreedSecure = api.threedSecureEnrollmentTransaction(requestObject);
    callThreedSecure.enqueue(mCallback);
  }

  public void queryList(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callQueryList = api.queryList(requestObject);
    callQueryList.enqueue(mCallback);
  }

  public void queryDetail(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callQueryDetail = api.queryDetail(requestObject);
    callQueryDetail.enqueue(mCallback);
  }

  public void ewalletGetRate(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callEwalletGetRate = api.ewalletGetRate(requestObject);
    callEwalletGetRate.enqueue(mCallback);
  }

  public void ewalletQuickPay(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callEwalletQuickPay = api.ewalletQuickPay(requestObject);
    callEwalletQuickPay.enqueue(mCallback);
  }

  public void ewalletUnifiedOrder(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callEwalletUnifiedOrder = api.ewalletUnifiedOrder(requestObject);
    callEwalletUnifiedOrder.enqueue(mCallback);
  }

  public void ewalletRevokeOrder(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callEwalletRevokeOrder = api.ewalletRevokeOrder(requestObject);
    callEwalletRevokeOrder.enqueue(mCallback);
  }

  public void ewalletMerchantQRPay(MCPRequestObject requestObject, OnRequestObjectListener<MCPResponseObject> listener){
    this.listener = listener;
    MCPApiEndpointInterface api = initPaymentAPI();
    Call<MCPResponseObject> callEwalletMerchantQRPay = api.ewalletMerchantQRPay(requestObject);
    callEwalletMerchantQRPay.enqueue(mCallback);
  }


  /**
   * Accepts only a successful status that is exactly 200 with a non-null body. For example, a 201
   * counts as successful to Retrofit but still goes to onFailure with code 201, as does a 200
   * whose body parsed to null.
   */
  private Callback<MCPResponseObject> mCallback = new Callback<MCPResponseObject>() {
    @Override
    public void onResponse(Call<MCPResponseObject> call, Response<MCPResponseObject> response) {
      if(response.isSuccessful() && response.code()==200 && response.body()!=null){
        listener.onResponse(call, response.body());
      } else {
        // Logs to standard output before passing the HTTP code, status message and requested URL
        // to the listener.
        System.out.println("MCPPayment onResponse failure " + response.message() + " " + response.raw().request().url().toString());
        listener.onFailure(response.code(), response.message(), response.raw().request().url().toString());
      }
    }

    // Network or conversion errors carry no HTTP status, so code 500 is passed instead along with
    // the throwable's message, which may be null.
    @Override
    public void onFailure(Call<MCPResponseObject> call, Throwable t) {
      t.printStackTrace();
      listener.onFailure(500, t.getMessage(), call.request().url().toString());
    }
  };

  /**
   * Same acceptance rule and reporting as mCallback, for calls whose body is a plain String; it
   * forwards to the same listener field.
   */
  private Callback<String> mCallbackStr = new Callback<String>() {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
      if(response.isSuccessful() && response.code()==200 && response.body()!=null){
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
}
