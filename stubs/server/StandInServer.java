/*
 * Stand-in, for tests and tries on this machine, for the two servers the SDK talks to:
 * - the MCP API v5 server (com.zaldelix.mcpsdk.MCP, MCPApiEndpointInterface): JSON "header" and "data" in and out, under /api/v5/;
 * - the FGKey form API gateway (com.zaldelix.mcpsdk.MCPPayment, ApiPaymentEndpointInterface and ApiEndpointInterface):
 *   form fields in, JSON out (text for dopayment), under any base path.
 * Every answer is computed from what it receives; nothing is kept once it stops. It listens on 127.0.0.1 only.
 * Start (README): mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.StandInServer
 *   -Dexec.args="PORT TERMINAL_ID ACCESS_KEY USER_ID PASSWORD MID"
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer {

    // MCP API v5: the paths that record a transaction, each with the type of the recorded one it needs as originalTransactionId ("" for none)
    private static final Map<String, String> MCP_ORIGINAL = new HashMap<>();
    private static final List<String> SALE_FIELDS = Arrays.asList("cardno", "cardExpiryDate", "cvv", "currency", "totalAmount");
    // FGKey form API: the fields a request may not change from those its fgkey was issued for
    private static final List<String> KEYED_FIELDS = Arrays.asList("reference", "cur", "amt");

    static {
        for (String path : "sale preauth check3dsenrollment second_ac ewallet/getRate ewallet/quickPay ewallet/merchantQRPay ewallet/unifiedOrder".split(" ")) {
            MCP_ORIGINAL.put(path, "");
        }
        MCP_ORIGINAL.put("capture", "preauth");
        MCP_ORIGINAL.put("preauthreverse", "preauth");
        MCP_ORIGINAL.put("reverse", "sale");
        MCP_ORIGINAL.put("void", "sale");
        MCP_ORIGINAL.put("refund", "sale");
        MCP_ORIGINAL.put("ewallet/revokeOrder", "ewallet/unifiedOrder");
    }

    private final HttpServer server;
    private final String terminalId;
    private final String accessKey;
    private final String userId;
    private final String password;
    private final String mid;
    private final Set<String> jwts = new HashSet<>();
    private final Map<String, JsonObject> mcpTransactions = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> fgkeys = new HashMap<>();
    private final Map<String, Map<String, String>> gatewayTransactions = new HashMap<>();
    private final Set<String> cardtokens = new HashSet<>();
    // amount still left of each recorded transaction, by its id in either API
    private final Map<String, BigDecimal> amountLeft = new HashMap<>();
    private long lastId = 100000;

    public StandInServer(int port, String terminalId, String accessKey, String userId, String password, String mid) throws IOException {
        this.terminalId = terminalId;
        this.accessKey = accessKey;
        this.userId = userId;
        this.password = password;
        this.mid = mid;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4], args[5]);
        System.out.println("Stand-in server on http://127.0.0.1:" + standIn.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static class Refused extends Exception {
        private final int status;
        private final String rescode;

        Refused(int status, String rescode, String message) {
            super(message);
            this.status = status;
            this.rescode = rescode;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        try {
            if (path.startsWith("/api/v5/")) {
                JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                answer = mcp(path.substring("/api/v5/".length()), request.getAsJsonObject("header"), request.getAsJsonObject("data")).toString();
            } else {
                answer = gateway(path.substring(path.lastIndexOf('/') + 1), readForm(exchange));
            }
        } catch (Refused refused) {
            status = refused.status;
            answer = refused.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 && !path.endsWith("dopayment") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // MCP API v5

    private JsonObject mcp(String path, JsonObject header, JsonObject data) throws Refused {
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        if (path.equals("auth/terminal") || path.equals("auth/platform")) {
            boolean valid = path.equals("auth/terminal")
                    ? terminalId.equals(text(header, "mcpTerminalId")) && accessKey.equals(text(data, "apiAccessKey"))
                    : userId.equals(text(data, "userId")) && password.equals(text(data, "password"));
            if (!valid) {
                throw new Refused(401, null, "Wrong credentials");
            }
            String jwt = UUID.randomUUID().toString();
            jwts.add(jwt);
            JsonObject token = new JsonObject();
            token.addProperty("jwt", jwt);
            answer.add("data", token);
            return answer;
        }
        if (!jwts.contains(text(header, "jwt"))) {
            throw new Refused(401, null, "Unknown jwt");
        }
        if (path.equals("inquiry") || path.equals("query/detail")) {
            answer.add("data", recorded(text(data, "transactionId")));
        } else if (path.equals("query/list")) {
            JsonArray list = new JsonArray();
            for (JsonObject transaction : mcpTransactions.values()) {
                if (transaction.get("mcpTerminalId").equals(header.get("mcpTerminalId"))) {
                    list.add(transaction);
                }
            }
            JsonObject transactions = new JsonObject();
            transactions.add("transactions", list);
            answer.add("data", transactions);
        } else if (MCP_ORIGINAL.containsKey(path)) {
            answer.add("data", record(path, header, data));
        } else {
            throw new Refused(404, null, "No such path");
        }
        return answer;
    }

    private JsonObject record(String path, JsonObject header, JsonObject data) throws Refused {
        if (path.equals("sale")) {
            for (String field : SALE_FIELDS) {
                if (text(data, field) == null) {
                    throw new Refused(400, null, field + " is missing");
                }
            }
        }
        String amount = text(data, "totalAmount");
        if (!MCP_ORIGINAL.get(path).isEmpty()) {
            JsonObject original = recorded(text(data, "originalTransactionId"));
            if (!MCP_ORIGINAL.get(path).equals(text(original, "transactionType"))) {
                throw new Refused(404, null, "No such " + MCP_ORIGINAL.get(path));
            }
            takeFrom(text(original, "transactionId"), amount, 400);
        }
        JsonObject transaction = data.deepCopy();
        transaction.remove("cvv");
        String cardno = text(data, "cardno");
        if (cardno != null && cardno.length() > 10) {
            transaction.addProperty("cardno", cardno.substring(0, 6) + "******" + cardno.substring(cardno.length() - 4));
        }
        if ("Y".equals(text(data, "tokenize")) && text(data, "cardtoken") == null) {
            transaction.addProperty("cardtoken", UUID.randomUUID().toString());
        }
        String transactionId = newId(amount);
        transaction.addProperty("transactionId", transactionId);
        transaction.addProperty("transactionType", path);
        transaction.add("mcpTerminalId", header.get("mcpTerminalId"));
        mcpTransactions.put(transactionId, transaction);
        return transaction;
    }

    // FGKey form API

    private String gateway(String path, Map<String, String> form) throws Refused {
        Map<String, String> answer = new LinkedHashMap<>();
        try {
            if (!mid.equals(form.get("mid"))) {
                throw new Refused(200, "1001", "Unknown merchant id " + form.get("mid"));
            }
            if (path.equals("GenerateFGKey")) {
                String fgkey = UUID.randomUUID().toString().replace("-", "");
                fgkeys.put(fgkey, form);
                answer.put("requestFgkey", fgkey);
                return ok(answer);
            }
            Map<String, String> keyed = fgkeys.remove(form.get("fgkey"));
            if (keyed == null) {
                throw new Refused(200, "1002", "Invalid fgkey");
            }
            for (String field : KEYED_FIELDS) {
                if (form.containsKey(field) && !form.get(field).equals(keyed.get(field))) {
                    throw new Refused(200, "1003", field + " differs from the fgkey's");
                }
            }
            switch (path) {
                case "dopayment":
                    return "Payment " + form.get("reference") + " of " + form.get("cur") + " " + form.get("amt") + " for " + form.get("product") + " to " + form.get("mid");
                case "TokenizeCard":
                    String cardtoken = UUID.randomUUID().toString();
                    cardtokens.add(cardtoken);
                    answer.put("cardtoken", cardtoken);
                    return ok(answer);
                case "Check3DS":
                    answer.put("xid", UUID.randomUUID().toString().replace("-", ""));
                    answer.put("cavv", Integer.toHexString((form.get("cardno") + form.get("amt")).hashCode()));
                    answer.put("eci", form.get("cardno").startsWith("4") ? "05" : "02");
                    return ok(answer);
                case "Purchase":
                case "Authorize":
                case "ValidateCard":
                    String token = form.get("cardtoken");
                    if (token != null && !token.isEmpty() && !cardtokens.contains(token)) {
                        throw new Refused(200, "1004", "Unknown cardtoken");
                    }
                    Map<String, String> transaction = new HashMap<>(form);
                    transaction.put("transid", newId(form.get("amt")));
                    transaction.put("authcode", "A" + transaction.get("transid"));
                    transaction.put("stan", String.format("%06d", lastId % 1000000));
                    gatewayTransactions.put(transaction.get("transid"), transaction);
                    return ok(sent(transaction, answer));
                case "Capture":
                case "Void":
                case "Refund":
                case "Query":
                    Map<String, String> recorded = gatewayTransactions.get(form.get("transid"));
                    if (recorded == null) {
                        throw new Refused(200, "1005", "Unknown transid " + form.get("transid"));
                    }
                    if (!path.equals("Query")) {
                        takeFrom(form.get("transid"), form.get("amt"), 200);
                    }
                    return ok(sent(recorded, answer));
                default:
                    throw new Refused(404, null, "No such path");
            }
        } catch (Refused refused) {
            if (refused.status != 200) {
                throw refused;
            }
            answer.put("rescode", refused.rescode);
            answer.put("resmsg", refused.getMessage());
            return new Gson().toJson(answer);
        }
    }

    private static Map<String, String> sent(Map<String, String> transaction, Map<String, String> answer) {
        for (String field : Arrays.asList("transid", "authcode", "stan")) {
            answer.put(field, transaction.get(field));
        }
        return answer;
    }

    private static String ok(Map<String, String> answer) {
        answer.put("rescode", "0000");
        answer.put("resmsg", "Success");
        return new Gson().toJson(answer);
    }

    // Shared

    private String newId(String amount) {
        String id = String.valueOf(++lastId);
        if (amount != null) {
            amountLeft.put(id, new BigDecimal(amount));
        }
        return id;
    }

    private void takeFrom(String id, String amount, int status) throws Refused {
        BigDecimal left = amountLeft.get(id);
        if (amount != null && left != null) {
            if (new BigDecimal(amount).compareTo(left) > 0) {
                throw new Refused(status, "1006", "Amount exceeds the " + left + " left of " + id);
            }
            amountLeft.put(id, left.subtract(new BigDecimal(amount)));
        }
    }

    private JsonObject recorded(String id) throws Refused {
        JsonObject transaction = mcpTransactions.get(id);
        if (transaction == null) {
            throw new Refused(404, null, "No transaction " + id);
        }
        return transaction;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
