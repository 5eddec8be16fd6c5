/*
 * Stand-in for the app's back end: the supplier API that the sites in WebsiteManager serve, which
 * no machine here can reach. It answers the four calls the app makes (login form, saveJPushKey,
 * findUnprocessOrders, processOrder) from its own data, backend/data.json on the class path (two
 * supplier users, fifteen orders of which one is already refused), loaded fresh for each instance
 * and kept in memory. Order images named in the data as "/img/<name>.png" are served by the
 * stand-in itself as small generated PNGs, and their URLs are made absolute with the Host the
 * request came to.
 *
 * Run alone (class path: the compiled app with stubs/, which holds backend/data.json, plus Gson):
 *   mvn -q compile exec:java -Dexec.mainClass=backend.BackendStub [-Dexec.arguments=PORT]
 * It listens on 127.0.0.1:PORT (a free port when none is given) and prints its URL; enter that URL
 * as the app's custom site. Tests start it in-process with BackendStub.start(0) and stop().
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendStub {

    private static final String LOGIN = "/iCan/j_spring_security";
    private static final String SAVE_JPUSH_KEY = "/iCan/suppliers/users/saveJPushKey";
    private static final String FIND_UNPROCESS_ORDERS = "/iCan/vehicleSales/supplier/findUnprocessOrders";
    private static final String PROCESS_ORDER = "/iCan/vehicleSales/supplier/processOrder";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** user name -> user (userName, password, role, locale) */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Set<String> refused = new HashSet<>();
    /** token -> user name it was issued to */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> jPushKeys = new HashMap<>();
    private String lastLoginUser;

    private BackendStub(HttpServer server) throws IOException {
        this.server = server;
        JsonObject data;
        InputStream in = BackendStub.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("backend/data.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("userName").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            JsonElement wasRefused = order.remove("refused");
            if (wasRefused != null && wasRefused.getAsBoolean()) {
                refused.add(order.get("vehicleUid").getAsString());
            }
            orders.add(order);
        }
    }

    /**
     * Starts a stand-in on 127.0.0.1:port; 0 picks a free port.
     */
    public static BackendStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final BackendStub stub = new BackendStub(server);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    stub.route(exchange);
                } catch (RuntimeException e) {
                    stub.send(exchange, 500, result("Error", String.valueOf(e), null));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub stub = start(port);
        System.out.println("Back-end stand-in listening at " + stub.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The JPush key last saved for a user, or null. */
    public synchronized String jPushKey(String user) {
        return jPushKeys.get(user);
    }

    /** Every saved JPush key, by user name (a copy). */
    public synchronized Map<String, String> jPushKeys() {
        return new HashMap<>(jPushKeys);
    }

    /** "refused", "checked" or "unchecked" for a known vehicleUid, else null. */
    public synchronized String orderState(String vehicleUid) {
        JsonObject order = findOrder(vehicleUid);
        if (order == null) {
            return null;
        }
        if (refused.contains(vehicleUid)) {
            return "refused";
        }
        return order.get("checked").getAsBoolean() ? "checked" : "unchecked";
    }

    private void route(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestURI().toString();
        String path = target.replaceAll("\\?.*", "").replaceAll("/{2,}", "/");
        String method = exchange.getRequestMethod();
        if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith(".png")) {
            byte[] png = png(path);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            return;
        }
        if (!LOGIN.equals(path) && !SAVE_JPUSH_KEY.equals(path)
                && !FIND_UNPROCESS_ORDERS.equals(path) && !PROCESS_ORDER.equals(path)) {
            send(exchange, 404, result("NotFound", "no such path: " + path, null));
            return;
        }
        if (!"POST".equals(method)) {
            send(exchange, 405, result("Error", "POST only", null));
            return;
        }
        String body = readBody(exchange);
        if (LOGIN.equals(path)) {
            login(exchange, body);
            return;
        }
        JsonObject params;
        try {
            params = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, result("Error", "body is not a JSON object", null));
            return;
        }
        try {
            if (SAVE_JPUSH_KEY.equals(path)) {
                saveJPushKey(exchange, params);
            } else if (FIND_UNPROCESS_ORDERS.equals(path)) {
                findUnprocessOrders(exchange, params);
            } else {
                processOrder(exchange, params);
            }
        } catch (BadRequest e) {
            send(exchange, 400, result("Error", e.getMessage(), null));
        }
    }

    /**
     * Form j_username, j_password (and isDealer, which every supplier login sends as 2). Always
     * 200: status "Success" with a new token in value, or "Failure".
     */
    private void login(HttpExchange exchange, String body) throws IOException {
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        form.putAll(parseForm(body));
        String userName = form.get("j_username");
        String password = form.get("j_password");
        JsonObject answer = new JsonObject();
        synchronized (this) {
            JsonObject user = userName == null ? null : users.get(userName);
            if (user != null && user.get("password").getAsString().equals(password)) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                String token = hex(bytes);
                tokens.put(token, userName);
                lastLoginUser = userName;
                answer.addProperty("status", "Success");
                answer.addProperty("value", token);
                answer.add("role", user.get("role"));
                answer.add("locale", user.get("locale"));
            } else {
                answer.addProperty("status", "Failure");
                answer.addProperty("message", "Bad credentials");
            }
        }
        send(exchange, 200, answer);
    }

    /**
     * ObjRequestBean: data.jPushKey. Kept for the user named by the auth headers; the app posts
     * this one right after its login without auth headers, so then for the user who last logged in.
     */
    private synchronized void saveJPushKey(HttpExchange exchange, JsonObject params) throws IOException {
        String user;
        if (exchange.getRequestHeaders().getFirst("X-CustomToken") == null
                && exchange.getRequestHeaders().getFirst("X-USERNAME") == null) {
            user = lastLoginUser;
        } else {
            user = authUser(exchange);
        }
        if (user == null) {
            send(exchange, 401, result("Unauthorized", "not logged in", null));
            return;
        }
        JsonElement data = params.get("data");
        JsonElement key = data != null && data.isJsonObject() ? data.getAsJsonObject().get("jPushKey") : null;
        if (key == null || key.isJsonNull()) {
            throw new BadRequest("data.jPushKey is missing");
        }
        jPushKeys.put(user, key.getAsString());
        send(exchange, 200, result("Success", "jPushKey saved", null));
    }

    /**
     * DATE / MODEL (ASC or DESC), check (0 unconfirmed, 1 confirmed, absent all), searchText (in
     * modelName, any case), maxResults, pageNumber (0-based). Orders not refused only.
     */
    private synchronized void findUnprocessOrders(HttpExchange exchange, JsonObject params) throws IOException {
        if (authUser(exchange) == null) {
            send(exchange, 401, result("Unauthorized", "unknown token or user", null));
            return;
        }
        Integer check = intParam(params, "check");
        if (check != null && check != 0 && check != 1) {
            throw new BadRequest("check must be 0 or 1");
        }
        String searchText = stringParam(params, "searchText");
        Boolean modelDesc = direction(params, "MODEL");
        Boolean dateDesc = direction(params, "DATE");
        Integer maxResults = intParam(params, "maxResults");
        Integer pageNumber = intParam(params, "pageNumber");
        int size = maxResults == null ? 10 : maxResults;
        int page = pageNumber == null ? 0 : pageNumber;
        if (size <= 0 || page < 0) {
            throw new BadRequest("maxResults must be positive and pageNumber not negative");
        }

        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject order : orders) {
            if (refused.contains(order.get("vehicleUid").getAsString())) {
                continue;
            }
            if (check != null && order.get("checked").getAsBoolean() != (check == 1)) {
                continue;
            }
            if (searchText != null && !modelName(order).toLowerCase(Locale.ROOT)
                    .contains(searchText.toLowerCase(Locale.ROOT))) {
                continue;
            }
            kept.add(order);
        }
        final Comparator<JsonObject> byDate = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int result = Long.compare(a.get("createAt").getAsLong(), b.get("createAt").getAsLong());
                return result != 0 ? result
                        : a.get("vehicleUid").getAsString().compareTo(b.get("vehicleUid").getAsString());
            }
        };
        Comparator<JsonObject> order;
        if (modelDesc != null) {
            final boolean desc = modelDesc;
            order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int result = modelName(a).compareToIgnoreCase(modelName(b));
                    if (result == 0) {
                        result = byDate.compare(a, b);
                    }
                    return desc ? -result : result;
                }
            };
        } else {
            order = dateDesc == null || dateDesc ? Collections.reverseOrder(byDate) : byDate;
        }
        Collections.sort(kept, order);

        JsonArray data = new JsonArray();
        String base = baseUrl(exchange);
        for (int i = page * size; i < kept.size() && i < (page + 1) * size; i++) {
            data.add(absoluteImages(kept.get(i).deepCopy(), base));
        }
        send(exchange, 200, result("Success", kept.size() + " orders, page " + page, data));
    }

    /**
     * OrderConfirmParamBean: vehicleUid, check (1 confirms, 0 refuses). A refused order has left
     * the unprocessed list, so it is not found any more.
     */
    private synchronized void processOrder(HttpExchange exchange, JsonObject params) throws IOException {
        if (authUser(exchange) == null) {
            send(exchange, 401, result("Unauthorized", "unknown token or user", null));
            return;
        }
        String vehicleUid = stringParam(params, "vehicleUid");
        JsonObject order = findOrder(vehicleUid);
        if (order == null || refused.contains(vehicleUid)) {
            send(exchange, 404, result("NotFound", "no unprocessed order " + vehicleUid, null));
            return;
        }
        Integer check = intParam(params, "check");
        if (check == null || (check != 0 && check != 1)) {
            throw new BadRequest("check must be 0 or 1");
        }
        if (check == 1) {
            if (!order.get("checked").getAsBoolean()) {
                order.addProperty("checked", true);
                order.addProperty("status", "CONFIRMED");
            }
            send(exchange, 200, result("Success", "order confirmed", absoluteImages(order.deepCopy(), baseUrl(exchange))));
        } else {
            refused.add(vehicleUid);
            send(exchange, 200, result("Success", "order refused", null));
        }
    }

    /** The user that X-CustomToken was issued to, if X-USERNAME names that user; else null. */
    private String authUser(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("X-CustomToken");
        String userName = exchange.getRequestHeaders().getFirst("X-USERNAME");
        String owner = token == null ? null : tokens.get(token);
        return owner != null && owner.equals(userName) ? owner : null;
    }

    private JsonObject findOrder(String vehicleUid) {
        for (JsonObject order : orders) {
            if (order.get("vehicleUid").getAsString().equals(vehicleUid)) {
                return order;
            }
        }
        return null;
    }

    private static String modelName(JsonObject order) {
        JsonElement name = order.get("modelName");
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }

    private static String stringParam(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer intParam(JsonObject params, String name) {
        String value = stringParam(params, name);
        if (value == null) {
            return null;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " is not a number");
        }
    }

    /** null when absent, true for DESC, false for ASC. */
    private static Boolean direction(JsonObject params, String name) {
        String value = stringParam(params, name);
        if (value == null) {
            return null;
        }
        if ("DESC".equalsIgnoreCase(value)) {
            return true;
        }
        if ("ASC".equalsIgnoreCase(value)) {
            return false;
        }
        throw new BadRequest(name + " must be ASC or DESC");
    }

    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? url() : "http://" + host;
    }

    /** Makes every "/img/..." string in the tree absolute against base. */
    private static JsonElement absoluteImages(JsonElement element, String base) {
        if (element.isJsonObject()) {
            for (Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absoluteImages(entry.getValue(), base));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absoluteImages(array.get(i), base));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    private static JsonObject result(String status, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        result.add("data", data);
        return result;
    }

    private void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(answer)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    /** A 160x100 PNG in one colour taken from the image's name. */
    private static byte[] png(String name) throws IOException {
        int width = 160;
        int height = 100;
        int hash = name.hashCode();
        byte r = (byte) (64 + (hash & 0x7f));
        byte g = (byte) (64 + ((hash >> 8) & 0x7f));
        byte b = (byte) (64 + ((hash >> 16) & 0x7f));
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, no interlace

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }
}
