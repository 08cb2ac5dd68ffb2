/*
 * Retrofit declarations of the versioned MCP endpoints. Each call sends an MCPRequestObject as the
 * request body, serialized by whichever converter the Retrofit instance was built with, and
 * decodes the reply into MCPResponseObject. Every path starts with a slash, so Retrofit resolves
 * it against the host root and drops any path given in the base URL. The authentication,
 * transaction, query and e-wallet calls all share these two types, so the server is chosen only by
 * the path. Calling a method only builds a Call, and nothing goes over the network until it is
 * executed or enqueued.
 */
package com.zaldelix.mcpsdk.api;

import com.zaldelix.mcpsdk.MCPRequestObject;
import com.zaldelix.mcpsdk.MCPResponseObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MCPApiEndpointInterface {

    /**
     * The platform and terminal authentication calls use the same request and response types as
     * the transaction calls, so the request is told apart only by its path and by which fields the
     * caller fills in.
     */
    @POST("/api/v5/auth/platform")
    Call<MCPResponseObject> platformAuthentication(@Body MCPRequestObject param);

    @POST("/api/v5/auth/terminal")
    Call<MCPResponseObject> terminalAuthentication(@Body MCPRequestObject param);

    @POST("/api/v5/check3dsenrollment")
    Call<MCPResponseObject> threedSecureEnrollmentTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/sale")
    Call<MCPResponseObject> saleTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/preauth")
    Call<MCPResponseObject> preAuthTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/capture")
    Call<MCPResponseObject> captureTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/preauthreverse")
    Call<MCPResponseObject> preAuthReverseTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/reverse")
    Call<MCPResponseObject> reverseTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/refund")
    Call<MCPResponseObject> refundTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/void")
    Call<MCPResponseObject> requestVoid(@Body MCPRequestObject param);

    @POST("/api/v5/query/list")
    Call<MCPResponseObject> queryList(@Body MCPRequestObject param);

    @POST("/api/v5/query/detail")
    Call<MCPResponseObject> queryDetail(@Body MCPRequestObject param);

    @POST("/api/v5/ewallet/getRate")
    Call<MCPResponseObject> ewalletGetRate(@Body MCPRequestObject param);

    @POST("/api/v5/ewallet/quickPay")
    Call<MCPResponseObject> ewalletQuickPay(@Body MCPRequestObject param);

    @POST("/api/v5/ewallet/merchantQRPay")
    Call<MCPResponseObject> ewalletMerchantQRPay(@Body MCPRequestObject param);

    @POST("/api/v5/ewallet/unifiedOrder")
    Call<MCPResponseObject> ewalletUnifiedOrder(@Body MCPRequestObject param);

    @POST("/api/v5/ewallet/revokeOrder")
    Call<MCPResponseObject> ewalletRevokeOrder(@Body MCPRequestObject param);

    @POST("/api/v5/inquiry")
    Call<MCPResponseObject> inquiryTransaction(@Body MCPRequestObject param);

    @POST("/api/v5/second_ac")
    Call<MCPResponseObject> cardAction(@Body MCPRequestObject param);
}
