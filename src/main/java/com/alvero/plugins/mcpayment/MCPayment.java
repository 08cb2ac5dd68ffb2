/*
 * Bridges the Cordova actions authenticate, transactSales, transactVoid and transactRefund to the
 * MCP client. execute copies positional JSON arguments into instance fields, screens the required
 * ones, and then either reports an error or hands off to authenticate or transact. Those two
 * methods snapshot the fields into locals. On Cordova's thread pool they build an
 * MCPRequestObject, send it through a new MCP aimed at the given API URL, and answer the
 * CallbackContext with the response's JSON string or the failure message.
 */
package com.alvero.plugins.mcpayment;

import com.zaldelix.mcpsdk.MCP;
import com.zaldelix.mcpsdk.MCPRequestObject;
import com.zaldelix.mcpsdk.MCPResponseObject;
import com.zaldelix.mcpsdk.api.OnRequestObjectListener;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;

public class MCPayment extends CordovaPlugin {
  /**
   * Shared between calls: every action overwrites the URL, versions and terminal id, but
   * action-specific fields keep whatever the last action that used them set.
   */
  private String mApiURL;
  private String mMcpTerminalId;
  private String mApiAccessKey;
  private String mIpAddress;
  private String mJwt;
  private String mCardHolderName;
  private String mCardNo;
  private String mCardExpiryDate;
  private String mCvv;
  private String mCurrency;
  private String mTotalAmount;
  private String mTokenize;
  private String mCardToken;
  private String mApiVersion;
  private String mAppType;
  private String mAppVersion;
  private String mTransactionId;

  /**
   * The common-field check runs before the action name is looked at, so even an unknown action
   * gets true plus an error when that check matches. Past that check, the four known actions
   * return true whether they answered with an error or started a request, and anything else
   * returns false, which Cordova reports to JavaScript as an invalid action.
   */
  public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
    boolean handledRequest = true;

    // Indexes 0 to 3 are shared by every action; an array shorter than the action's layout makes
    // getString throw JSONException out of execute before any callback is sent.
    mApiURL = args.getString(0);
    mApiVersion = args.getString(1);
    // App type is fixed rather than passed in, so the arguments run API URL, API version, app
    // version, terminal id.
    mAppType = "A";
    mAppVersion = args.getString(2);
    mMcpTerminalId = args.getString(3);

    if (mApiURL == "null" || mAppVersion == "null" || mMcpTerminalId == "null") {
      callbackContext.error("Missing any of the following fields: API Url, App Version or Mcp Terminal Id.");
      return handledRequest;
    }

    if (action.equals("authenticate")) {
      mApiAccessKey = args.getString(4);
      mIpAddress = Utils.getIPAddress(true);

      if (mApiAccessKey == "null") {
        callbackContext.error("Missing API Access Key.");
      } else {
        authenticate(callbackContext);
      }
    } else if (action.equals("transactSales")) {
      mJwt = args.getString(4);
      mCardHolderName = args.getString(5);
      mCardNo = args.getString(6);
      mCardExpiryDate = args.getString(7);
      mCvv = args.getString(8);
      mCurrency = args.getString(9);
      mTotalAmount = args.getString(10);
      mTokenize = args.getString(11);
      mCardToken = args.getString(12);

      if (mJwt == "null" || mCardHolderName == "null" || mCardNo == "null" || mCardExpiryDate == "null" || mCvv == "null" || mCurrency == "null" || mTotalAmount == "null") {
        callbackContext.error("Missing any of the following fields: JWT, Card Holder Name, Card No, Card Expiry Date, CVV, Currency or Total Amount.");
      } else {
        transact(action, callbackContext);
      }
    } else if (action.equals("transactVoid") || action.equals("transactRefund")) {
      mJwt = args.getString(4);
      mTransactionId = args.getString(5);
      mCurrency = args.getString(6);
      mTotalAmount = args.getString(7);

      if (mJwt == "null" || mTransactionId == "null" || mCurrency == "null" || mTotalAmount == "null") {
        callbackContext.error("Missing any of the following fields: JWT, Sales Transaction Id, Currency or Total Amount.");
      } else {
        transact(action, callbackContext);
      }
    } else {
      handledRequest = false;
    }

    return handledRequest;
  }

  /**
   * Sends a terminal authentication request without blocking the calling thread; success carries
   * the response object's JSON string, and failure carries only the message, dropping the code and
   * URL.
   */
  private void authenticate(final CallbackContext callbackContext) {
    // This call's fields, taken now: a later execute may overwrite them before the thread pool runs this one
    final String apiURL = mApiURL;
    final String apiVersion = mApiVersion;
    final String appVersion = mAppVersion;
    final String mcpTerminalId = mMcpTerminalId;
    final String apiAccessKey = mApiAccessKey;
    final String ipAddress = mIpAddress;

    cordova.getThreadPool().execute(new Runnable() {
      @Override
      public void run() {
        MCPRequestObject mcpRequestObject = new MCPRequestObject();
        mcpRequestObject.setVersion(apiVersion);
        // Read from the field rather than a snapshot; execute only ever assigns "A", so the value
        // cannot differ.
        mcpRequestObject.setAppType(mAppType);
        mcpRequestObject.setAppVersion(appVersion);
        mcpRequestObject.setMcpTerminalId(mcpTerminalId);
        mcpRequestObject.setApiAccessKey(apiAccessKey);
        mcpRequestObject.setIpAddress(ipAddress);

        // A new MCP per request gives its single listener field to this call alone.
        MCP mcp = new MCP(apiURL);
        mcp.terminalAuthentication(mcpRequestObject, new OnRequestObjectListener<MCPResponseObject>() {
          @Override
          public void onResponse(Call call, MCPResponseObject data) {
            callbackContext.success(data.toJsonString());
          }

          @Override
          public void onFailure(int code, String message, String url) {
            callbackContext.error(message);
          }
        });
      }
    });
  }

  /**
   * Version, app type, app version, terminal id and JWT go into every request; the action then
   * adds card fields for a sale, or the original id, currency and amount for void or refund, and
   * picks the MCP method.
   */
  private void transact(final String action, final CallbackContext callbackContext) {
    // This call's fields, taken now: a later execute may overwrite them before the thread pool runs this one
    final String apiURL = mApiURL;
    final String apiVersion = mApiVersion;
    final String appVersion = mAppVersion;
    final String mcpTerminalId = mMcpTerminalId;
    final String jwt = mJwt;
    final String cardHolderName = mCardHolderName;
    final String cardNo = mCardNo;
    final String cardExpiryDate = mCardExpiryDate;
    final String cvv = mCvv;
    final String currency = mCurrency;
    final String totalAmount = mTotalAmount;
    final String tokenize = mTokenize;
    final String cardToken = mCardToken;
    final String transactionId = mTransactionId;

    cordova.getThreadPool().execute(new Runnable() {
      @Override
      public void run() {
        MCPRequestObject mcpRequestObject = new MCPRequestObject();
        mcpRequestObject.setVersion(apiVersion);
        mcpRequestObject.setAppType(mAppType);
        mcpRequestObject.setAppVersion(appVersion);
        mcpRequestObject.setMcpTerminalId(mcpTerminalId);
        mcpRequestObject.setJwt(jwt);

        MCP mcp = new MCP(apiURL);

        // execute calls transact only with these three names, so exactly one request is sent per
        // call.
        if (action.equals("transactSales")) {
          mcpRequestObject.setCardHolderName(cardHolderName);
          mcpRequestObject.setCardno(cardNo);
          mcpRequestObject.setCardExpiryDate(cardExpiryDate);
          mcpRequestObject.setCvv(cvv);
          mcpRequestObject.setCurrency(currency);
          mcpRequestObject.setTotalAmount(totalAmount);
          mcpRequestObject.setTokenize(tokenize);

          // An empty card token leaves the request's token unset instead of sending an empty
          // string.
          if (cardToken != "null" && !cardToken.equals("")) {
            mcpRequestObject.setCardToken(cardToken);
          }

          mcp.saleTransaction(mcpRequestObject, new OnRequestObjectListener<MCPResponseObject>() {
            @Override
            public void onResponse(Call call, MCPResponseObject data) {
              callbackContext.success(data.toJsonString());
            }

            @Override
            public void onFailure(int code, String message, String url) {
              callbackContext.error(message);
            }
          });
        } else if (action.equals("transactVoid") || action.equals("transactRefund")) {
          mcpRequestObject.setOriginalTransactionId(transactionId);
          mcpRequestObject.setCurrency(currency);
          mcpRequestObject.setTotalAmount(totalAmount);

          if (action.equals("transactVoid")) {
            mcp.voidTransaction(mcpRequestObject, new OnRequestObjectListener<MCPResponseObject>() {
              @Override
              public void onResponse(Call call, MCPResponseObject data) {
                callbackContext.success(data.toJsonString());
              }

              @Override
              public void onFailure(int code, String message, String url) {
                callbackContext.error(message);
              }
            });
          } else if (action.equals("transactRefund")) {
            mcp.refundTransaction(mcpRequestObject, new OnRequestObjectListener<MCPResponseObject>() {
              @Override
              public void onResponse(Call call, MCPResponseObject data) {
                callbackContext.success(data.toJsonString());
              }

              @Override
              public void onFailure(int code, String message, String url) {
                callbackContext.error(message);
              }
            });
          }
        }
      }
    });
  }
}
