/*
 * Drives the endpoint methods of MCP against a local StandInServer on a free port and checks the
 * data object of each answer. setUp authenticates the terminal and stores the jwt that every later
 * request() carries; request(id, amount) adds an original transaction id, SGD and an amount, and
 * card adds holder, number, expiry and CVV. answer passes a request and an Answer listener to a
 * method reference and waits up to ten seconds for either the data object or a text of status,
 * message and URL, and call requires the data object.
 */
package com.zaldelix.mcpsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldelix.mcpsdk.api.OnRequestObjectListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import retrofit2.Call;
import server.StandInServer;

public class MCPTest {
    private StandInServer server;
    private MCP mcp;
    private String jwt;

    // What the listener was handed: the answer, or the failure's code, message and URL
    private static class Answer implements OnRequestObjectListener<MCPResponseObject> {
        /**
         * Typed Object because it holds either the data JsonObject or the failure text.
         */
        final CompletableFuture<Object> result = new CompletableFuture<>();

        @Override
        public void onResponse(Call<MCPResponseObject> call, MCPResponseObject response) {
            // The response is turned back into JSON and only its data member is kept, so tests
            // read fields by name.
            result.complete(JsonParser.parseString(response.toJsonString()).getAsJsonObject().getAsJsonObject("data"));
        }

        @Override
        public void onFailure(int status, String message, String url) {
            // The URL is kept so a test can check which endpoint path failed.
            result.complete(status + " " + message + " " + url);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0, "T0001", "access-key", "user", "secret", "M001");
        // The base URL ends with a slash; failuresReachOnFailure expects paths such as api/v5/sale
        // appended to it.
        mcp = new MCP("http://127.0.0.1:" + server.getPort() + "/");
        MCPRequestObject request = request();
        request.setApiAccessKey("access-key");
        // request() runs before jwt is assigned, so this authentication request carries a null
        // jwt.
        jwt = call(mcp::terminalAuthentication, request).get("jwt").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MCPRequestObject request() {
        MCPRequestObject request = new MCPRequestObject();
        request.setVersion("5");
        request.setAppType("A");
        request.setAppVersion("1.0.0");
        request.setMcpTerminalId("T0001");
        request.setJwt(jwt);
        return request;
    }

    private MCPRequestObject request(String originalTransactionId, String totalAmount) {
        MCPRequestObject request = request();
        request.setOriginalTransactionId(originalTransactionId);
        request.setCurrency("SGD");
        request.setTotalAmount(totalAmount);
        return request;
    }

    private MCPRequestObject card(String totalAmount) {
        // No original transaction: a sale, pre-auth or e-wallet order stands on its own.
        MCPRequestObject request = request(null, totalAmount);
        request.setCardHolderName("Tan Ah Kow");
        request.setCardno("5500000000000004");
        request.setCardExpiryDate("1230");
        request.setCvv("123");
        return request;
    }

    private Object answer(BiConsumer<MCPRequestObject, OnRequestObjectListener<MCPResponseObject>> method, MCPRequestObject request) throws Exception {
        Answer answer = new Answer();
        method.accept(request, answer);
        return answer.result.get(10, TimeUnit.SECONDS);
    }

    private JsonObject call(BiConsumer<MCPRequestObject, OnRequestObjectListener<MCPResponseObject>> method, MCPRequestObject request) throws Exception {
        Object answer = answer(method, request);
        assertTrue(String.valueOf(answer), answer instanceof JsonObject);
        return (JsonObject) answer;
    }

    private String id(JsonObject transaction) {
        return transaction.get("transactionId").getAsString();
    }

    @Test
    public void platformAuthenticationGivesAJwt() throws Exception {
        MCPRequestObject request = request();
        request.setUserId("user");
        request.setPassword("secret");
        assertNotNull(call(mcp::platformAuthentication, request).get("jwt"));
    }

    @Test
    public void preAuthIsCapturedOrReversed() throws Exception {
        // The pre-auth holds 40.00 for the later steps.
        String preAuth = id(call(mcp::preAuthTransaction, card("40.00")));
        // Capturing 25.00 of the 40.00 leaves 15.00 and must point back at the pre-auth.
        assertEquals(preAuth, call(mcp::captureTransaction, request(preAuth, "25.00")).get("originalTransactionId").getAsString());
        // Reversing the remaining 15.00 leaves nothing.
        assertEquals("preauthreverse", call(mcp::preAuthReverseTransaction, request(preAuth, "15.00")).get("transactionType").getAsString());
        // With 0.00 left, even 0.01 is refused with status 400.
        assertTrue(answer(mcp::captureTransaction, request(preAuth, "0.01")).toString().startsWith("400 "));
    }

    @Test
    public void reverseTakesASaleNotAPreAuth() throws Exception {
        String sale = id(call(mcp::saleTransaction, card("12.00")));
        // A reverse is accepted against a sale.
        assertEquals("reverse", call(mcp::reverseTransaction, request(sale, "12.00")).get("transactionType").getAsString());
        String preAuth = id(call(mcp::preAuthTransaction, card("12.00")));
        // The same reverse against a pre-auth is expected to fail with 404 Not Found.
        assertTrue(answer(mcp::reverseTransaction, request(preAuth, "12.00")).toString().startsWith("404 Not Found"));
    }

    @Test
    public void threedSecureEnrollmentAndCardAction() throws Exception {
        assertEquals("check3dsenrollment", call(mcp::threedSecureEnrollmentTransaction, card("8.00")).get("transactionType").getAsString());
        MCPRequestObject secondAc = request();
        secondAc.setSecondGenState("APPROVED");
        // The second generation state sent is expected back unchanged in the answer.
        assertEquals("APPROVED", call(mcp::cardAction, secondAc).get("secondGenState").getAsString());
    }

    @Test
    public void inquiryAndQueriesFindTheRecordedSales() throws Exception {
        String first = id(call(mcp::saleTransaction, card("5.00")));
        String second = id(call(mcp::saleTransaction, card("6.00")));
        MCPRequestObject inquiry = request();
        inquiry.setTransactionId(first);
        assertEquals("5.00", call(mcp::inquiryTransaction, inquiry).get("totalAmount").getAsString());
        inquiry.setTransactionId(second);
        assertEquals("550000******0004", call(mcp::queryDetail, inquiry).get("cardno").getAsString());
        JsonArray list = call(mcp::queryList, request()).getAsJsonArray("transactions");
        // Each test has its own fresh server, so the list holds exactly the two sales made here,
        // in recording order, and the second is last.
        assertEquals(2, list.size());
        assertEquals(second, id(list.get(1).getAsJsonObject()));
        inquiry.setTransactionId("0");
        // Transaction id 0 was never issued, so the inquiry fails with 404.
        assertTrue(answer(mcp::inquiryTransaction, inquiry).toString().startsWith("404 "));
    }

    @Test
    public void ewalletOrdersArePaidAndRevoked() throws Exception {
        call(mcp::ewalletGetRate, request(null, "10.00"));
        call(mcp::ewalletQuickPay, request(null, "10.00"));
        call(mcp::ewalletMerchantQRPay, request(null, "10.00"));
        String order = id(call(mcp::ewalletUnifiedOrder, request(null, "10.00")));
        // Revoking is accepted for a unified order and must name it as the original.
        assertEquals(order, call(mcp::ewalletRevokeOrder, request(order, "10.00")).get("originalTransactionId").getAsString());
        String quickPay = id(call(mcp::ewalletQuickPay, request(null, "10.00")));
        // A quick-pay order is not a unified order, so revoking it fails with 404.
        assertTrue(answer(mcp::ewalletRevokeOrder, request(quickPay, "10.00")).toString().startsWith("404 "));
    }

    @Test
    public void failuresReachOnFailure() throws Exception {
        MCPRequestObject sale = card("10.00");
        sale.setJwt("not-issued");
        // A jwt the server never issued gives 401, with the full request URL in the failure text.
        assertEquals("401 Unauthorized http://127.0.0.1:" + server.getPort() + "/api/v5/sale", answer(mcp::saleTransaction, sale));
        sale = card("10.00");
        sale.setCvv(null);
        // A sale without CVV is refused with 400.
        assertEquals("400 Bad Request http://127.0.0.1:" + server.getPort() + "/api/v5/sale", answer(mcp::saleTransaction, sale));

        int port;
        // Binding port 0 and closing the socket yields a port that is very likely free, so
        // connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Object unreachable = answer(new MCP("http://127.0.0.1:" + port + "/")::saleTransaction, card("10.00"));
        // A connection failure is expected to be reported with status 500, followed by a message
        // and the request URL.
        assertTrue(String.valueOf(unreachable), unreachable.toString().startsWith("500 "));
        assertTrue(String.valueOf(unreachable), unreachable.toString().endsWith(" http://127.0.0.1:" + port + "/api/v5/sale"));
    }
}
