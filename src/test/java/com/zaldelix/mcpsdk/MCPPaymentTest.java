/*
 * Exercises MCPPayment in test mode against a local StandInServer bound to the port of
 * MCPPayment's own test API URL, the only address the SDK is given. request builds a filled-in
 * card request with a fresh reference, following copies the reference, transid, authcode and stan
 * of an earlier transaction into a capture, void, refund or query, and answer hands a request and
 * an Answer listener to one payment method and waits up to ten seconds. call further requires a
 * ResponseObject with the expected rescode, while answer alone is used where page text or a
 * failure is expected.
 */
package com.zaldelix.mcpsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaldelix.mcpsdk.api.OnRequestObjectListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import retrofit2.Call;
import server.StandInServer;

// Plain JUnit: MCPPayment and its JNI library "api" stay in one class loader.
public class MCPPaymentTest {
    private StandInServer server;
    private MCPPayment payment;

    // What the listener was handed: the answer, or the failure's code and message
    private static class Answer implements OnRequestObjectListener<Object> {
        /**
         * Completed once, with either the response object or a string of status and message, so a
         * test can compare both kinds with one check.
         */
        final CompletableFuture<Object> result = new CompletableFuture<>();

        @Override
        public void onResponse(Call<Object> call, Object response) {
            result.complete(response);
        }

        @Override
        public void onFailure(int status, String message, String url) {
            result.complete(status + " " + message);
        }
    }

    @Before
    public void setUp() throws Exception {
        payment = new MCPPayment(MCPPayment.MODE_TEST);
        // The server must listen where the test API URL points; if that port is already taken,
        // creating the server throws and setUp fails.
        server = new StandInServer(URI.create(payment.getPaymentTestAPI()).getPort(), "T0001", "access-key", "user", "secret", "M001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RequestObject request(String txntype, double amt) {
        RequestObject request = new RequestObject();
        request.mid = "M001";
        request.txntype = txntype;
        // nanoTime keeps each reference distinct within a run, so no two requests share one unless
        // following copies it on purpose.
        request.reference = "ORDER-" + System.nanoTime();
        request.cur = RequestObject.SGD;
        request.amt = amt;
        request.product = "Gift card";
        request.cardno = "4111111111111111";
        request.cvv = "123";
        request.expmonth = "12";
        request.expyear = "30";
        request.cardholder = "Tan Ah Kow";
        return request;
    }

    private Object answer(BiConsumer<RequestObject, OnRequestObjectListener> method, RequestObject request) throws Exception {
        Answer answer = new Answer();
        method.accept(request, answer);
        return answer.result.get(10, TimeUnit.SECONDS);
    }

    private ResponseObject call(BiConsumer<RequestObject, OnRequestObjectListener> method, RequestObject request, String rescode) throws Exception {
        Object answer = answer(method, request);
        // The answer is the assertion text, so an unexpected failure string shows its status and
        // message.
        assertTrue(String.valueOf(answer), answer instanceof ResponseObject);
        // resmsg is the assertion text, so a wrong rescode is reported with the server's reason.
        assertEquals(((ResponseObject) answer).resmsg, rescode, ((ResponseObject) answer).rescode);
        return (ResponseObject) answer;
    }

    // The request that follows an earlier transaction
    private RequestObject following(RequestObject earlier, ResponseObject answer, String txntype, double amt) {
        RequestObject request = request(txntype, amt);
        // The reference is carried over from the earlier request, while transid, authcode and stan
        // come from its answer.
        request.reference = earlier.reference;
        request.transid = answer.transid;
        request.authcode = answer.authcode;
        request.stan = answer.stan;
        return request;
    }

    @Test
    public void doPaymentAnswersThePaymentPage() throws Exception {
        RequestObject request = request(RequestObject.TXNTYPE_SALE, 19.9);
        // The page text echoes reference, currency, amount, product and merchant; the amount
        // appears as 19.9, the way Java prints that double.
        assertEquals("Payment " + request.reference + " of SGD 19.9 for Gift card to M001", answer(payment::doPayment, request));
    }

    @Test
    public void check3DSThenPurchase() throws Exception {
        RequestObject request = request(RequestObject.TXNTYPE_SALE, 50);
        ResponseObject threeDS = call(payment::requestCheck3DS, request, "0000");
        // The server answers eci 05 for a card number that starts with 4; the purchase then sends
        // the 3-D Secure fields it got back.
        assertEquals("05", threeDS.eci);
        request.is3dsecured = RequestObject.IS_3DS_Y;
        request.xid = threeDS.xid;
        request.cavv = threeDS.cavv;
        request.eci = threeDS.eci;
        assertNotNull(call(payment::requestPurchase, request, "0000").transid);
    }

    @Test
    public void authorizeThenCapture() throws Exception {
        RequestObject authorize = request(RequestObject.TXNTYPE_AUTH, 80);
        ResponseObject authorized = call(payment::requestAuthorize, authorize, "0000");
        ResponseObject captured = call(payment::requestCapture, following(authorize, authorized, RequestObject.TXNTYPE_CAPTURE, 80), "0000");
        // Capture is expected to keep the authorization's transid and authcode rather than issue
        // new ones.
        assertEquals(authorized.transid, captured.transid);
        assertEquals(authorized.authcode, captured.authcode);
    }

    @Test
    public void validateCard() throws Exception {
        // Validation uses an amount of 1 and must still yield an authcode.
        assertNotNull(call(payment::requestValidateCard, request(RequestObject.TXNTYPE_AUTH, 1), "0000").authcode);
    }

    @Test
    public void voidRefundAndQueryOfAPurchase() throws Exception {
        RequestObject sale = request(RequestObject.TXNTYPE_SALE, 30);
        ResponseObject purchased = call(payment::requestPurchase, sale, "0000");
        // A query of the purchase returns the same transid and leaves the 30 untouched.
        assertEquals(purchased.transid, call(payment::requestQuery, following(sale, purchased, RequestObject.TXNTYPE_QUERY, 30), "0000").transid);
        // Refunding 20 of the 30 leaves 10.
        call(payment::requestRefund, following(sale, purchased, RequestObject.TXNTYPE_REFUND, 20), "0000");
        // A second 20 exceeds the 10 left, so it comes back as a ResponseObject with rescode 1006.
        call(payment::requestRefund, following(sale, purchased, RequestObject.TXNTYPE_REFUND, 20), "1006");
        // Voiding the remaining 10 is allowed and leaves 0.
        call(payment::requestVoid, following(sale, purchased, RequestObject.TXNTYPE_VOID, 10), "0000");
        RequestObject unknown = following(sale, purchased, RequestObject.TXNTYPE_VOID, 10);
        unknown.transid = "1";
        // transid 1 was never issued, so the void is answered with 1005.
        call(payment::requestVoid, unknown, "1005");
    }

    @Test
    public void tokenizeCardThenPurchaseWithTheToken() throws Exception {
        // Tokenizing is sent with no transaction type and an amount of 0.
        RequestObject card = request(null, 0);
        card.generatenew = "Y";
        String cardtoken = call(payment::requestTokenizeCard, card, "0000").cardtoken;
        RequestObject sale = request(RequestObject.TXNTYPE_SALE, 15);
        sale.cardtoken = cardtoken;
        call(payment::requestPurchase, sale, "0000");
        sale.cardtoken = "not-issued";
        // A token the server never issued is refused with 1004, again as a ResponseObject.
        call(payment::requestPurchase, sale, "1004");
    }

    @Test
    public void anUnknownMidReachesOnFailure() throws Exception {
        RequestObject request = request(RequestObject.TXNTYPE_SALE, 10);
        request.mid = "M999";
        // Unlike the refused refund and token above, an unknown merchant is expected at onFailure,
        // with 1001 as the status and the server's message after it.
        assertEquals("1001 Unknown merchant id M999", answer(payment::requestPurchase, request));
    }
}
