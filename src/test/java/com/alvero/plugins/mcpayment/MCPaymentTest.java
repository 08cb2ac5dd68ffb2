/*
 * Runs the Cordova MCPayment plugin under Robolectric against a local StandInServer that setUp
 * starts before each test and tearDown stops. Every action goes through send, which builds the
 * JSON argument string the JavaScript side would pass (server base URL, API version 5, app
 * version, terminal id, then the action's own fields) and calls execute with an AppCallback. exec
 * waits for that callback's result, success also requires an OK status and returns the answer's
 * data object, and jwt and sale chain these to authenticate and record a sale before the action
 * under test runs.
 */
package com.alvero.plugins.mcpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MCPaymentTest {
  private StandInServer server;
  private MCPayment plugin;
  private AppCompatActivity activity;

  // What the plugin sends to the app's callback
  private static class AppCallback extends CallbackContext {
    /**
     * Holds the first result sent; a later sendPluginResult on the same callback is dropped
     * because complete does nothing on a finished future.
     */
    final CompletableFuture<PluginResult> result = new CompletableFuture<>();

    AppCallback() {
      // The web view is null; sendPluginResult below never calls super, so results stay in the
      // future and nothing reaches a page.
      super("MCPayment1", null);
    }

    @Override
    public void sendPluginResult(PluginResult pluginResult) {
      result.complete(pluginResult);
    }
  }

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick a free port, read back by getPort in send; the terminal id and
    // access key given here are the ones the tests send.
    server = new StandInServer(0, "T0001", "access-key", "user", "secret", "M001");
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    plugin = new MCPayment();
    // Hooks the plugin to the Robolectric activity; the web view argument is null here too.
    plugin.privateInitialize("MCPayment", new CordovaInterfaceImpl(activity), null, new CordovaPreferences());
  }

  @After
  public void tearDown() {
    server.stop();
  }

  // cordova.exec(ok, fail, "MCPayment", action, [apiUrl, apiVersion, appVersion, terminalId, ...fields])
  private AppCallback send(String action, Object... fields) throws Exception {
    // The base URL ends with a slash and the terminal id matches the one the server was built
    // with; the action's fields follow these four entries.
    List<Object> args = new ArrayList<>(Arrays.asList("http://127.0.0.1:" + server.getPort() + "/", "5", "1.0.0", "T0001"));
    args.addAll(Arrays.asList(fields));
    AppCallback callback = new AppCallback();
    // Every action the tests use must be claimed by execute; its outcome arrives later through the
    // callback.
    assertEquals(true, plugin.execute(action, new JSONArray(args).toString(), callback));
    return callback;
  }

  private PluginResult exec(String action, Object... fields) throws Exception {
    // The ten-second bound turns a result that is never sent into a timeout failure instead of a
    // hung test.
    return send(action, fields).result.get(10, TimeUnit.SECONDS);
  }

  private JsonObject success(String action, Object... fields) throws Exception {
    PluginResult result = exec(action, fields);
    // getStatus gives an int, so it is compared with the enum's ordinal; the message is the
    // assertion text so an error's reason is shown.
    assertEquals(result.getStrMessage(), PluginResult.Status.OK.ordinal(), result.getStatus());
    return JsonParser.parseString(result.getStrMessage()).getAsJsonObject().getAsJsonObject("data");
  }

  private String jwt() throws Exception {
    return success("authenticate", "access-key").get("jwt").getAsString();
  }

  private String sale(String jwt, String totalAmount) throws Exception {
    // The fields are the jwt, holder, card number, expiry, CVV, currency, amount, a flag set to N
    // here and an empty last field; only the new transaction's id is kept.
    return success("transactSales", jwt, "Tan Ah Kow", "4111111111111111", "1230", "123", "SGD", totalAmount, "N", "").get("transactionId").getAsString();
  }

  @Test
  public void authenticateGivesAJwt() throws Exception {
    assertNotNull(jwt());
  }

  @Test
  public void transactSalesRecordsTheSale() throws Exception {
    // With the flag before the last field set to Y, the answer is expected to carry a card token
    // as well.
    JsonObject sale = success("transactSales", jwt(), "Tan Ah Kow", "4111111111111111", "1230", "123", "SGD", "25.50", "Y", "");
    assertNotNull(sale.get("transactionId"));
    assertEquals("25.50", sale.get("totalAmount").getAsString());
    // Only the first six and last four digits of the card number may come back, with six asterisks
    // between them.
    assertEquals("411111******1111", sale.get("cardno").getAsString());
    assertNotNull(sale.get("cardtoken"));
  }

  @Test
  public void twoSalesInQuickSuccessionEachSendTheirOwnAmount() throws Exception {
    String jwt = jwt();
    // Both calls come in while the plugin's thread pool is still busy
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    // The pool's one thread blocks on this latch, so both sales below queue behind it and run only
    // after countDown.
    CountDownLatch busy = new CountDownLatch(1);
    threadPool.execute(() -> {
      try {
        busy.await();
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    });
    // Re-initialising with this pool makes it the one the Cordova interface hands the plugin, so
    // both calls are accepted before either can run.
    plugin.privateInitialize("MCPayment", new CordovaInterfaceImpl(activity, threadPool), null, new CordovaPreferences());
    AppCallback first = send("transactSales", jwt, "Tan Ah Kow", "4111111111111111", "1230", "123", "SGD", "10.00", "N", "");
    AppCallback second = send("transactSales", jwt, "Lim Mei Ling", "5500000000000004", "1231", "456", "SGD", "20.00", "N", "");
    busy.countDown();
    PluginResult firstResult = first.result.get(10, TimeUnit.SECONDS);
    JsonObject firstSale = JsonParser.parseString(firstResult.getStrMessage()).getAsJsonObject().getAsJsonObject("data");
    // The first result must carry the first call's 10.00 and its own masked card, even though the
    // second call, with 20.00 and another card, was made before either ran.
    assertEquals("10.00", firstSale.get("totalAmount").getAsString());
    assertEquals("411111******1111", firstSale.get("cardno").getAsString());
    assertEquals(PluginResult.Status.OK.ordinal(), second.result.get(10, TimeUnit.SECONDS).getStatus());
    // The latch is already released, so the blocked task has ended and shutdown lets the thread
    // stop.
    threadPool.shutdown();
  }

  @Test
  public void transactVoidVoidsASale() throws Exception {
    String jwt = jwt();
    String saleId = sale(jwt, "10.00");
    // Void takes the jwt, the sale's id, the currency and the amount, and is expected to point
    // back at the sale.
    JsonObject voided = success("transactVoid", jwt, saleId, "SGD", "10.00");
    assertEquals(saleId, voided.get("originalTransactionId").getAsString());
    assertEquals("void", voided.get("transactionType").getAsString());
  }

  @Test
  public void transactRefundRefundsNoMoreThanTheSale() throws Exception {
    String jwt = jwt();
    String saleId = sale(jwt, "30.00");
    // The sale was 30.00: the first 20.00 refund leaves 10.00, so the same 20.00 again must fail,
    // and the app is expected to receive only the text Bad Request.
    assertEquals("refund", success("transactRefund", jwt, saleId, "SGD", "20.00").get("transactionType").getAsString());
    assertEquals("Bad Request", exec("transactRefund", jwt, saleId, "SGD", "20.00").getStrMessage());
  }

  @Test
  public void aFieldSentAsNullGetsMCPaymentsErrorText() throws Exception {
    // A JSON null in the sale id position is expected to come back as an ERROR with exactly this
    // text.
    PluginResult result = exec("transactVoid", jwt(), null, "SGD", "10.00");
    assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
    assertEquals("Missing any of the following fields: JWT, Sales Transaction Id, Currency or Total Amount.", result.getStrMessage());
  }

  @Test
  public void aWrongAccessKeyReachesTheAppAsAnError() throws Exception {
    // The server rejects the key, and the app is expected to see only the status text
    // Unauthorized.
    PluginResult result = exec("authenticate", "wrong-key");
    assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
    assertEquals("Unauthorized", result.getStrMessage());
  }

  @Test
  public void anUnknownActionIsNotHandled() throws Exception {
    // An action the plugin does not handle must make execute return false; no result is awaited
    // for it.
    assertFalse(plugin.execute("transactCapture", new JSONArray(Arrays.asList("http://127.0.0.1/", "5", "1.0.0", "T0001")).toString(), new AppCallback()));
  }
}
