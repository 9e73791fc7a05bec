/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine that
 * answers the paths of app.remote.ApiService (form-encoded POSTs) with JSON under the keys of the
 * app's models. Content comes from data.json beside this file; what the app posts is kept in memory
 * and served back. Start it with `mvn -q compile exec:java` (README); tests start it in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class Backend {

    /** Lists are served in pages of this many rows; the form field "row" is the page index. */
    public static final int PAGE_SIZE = 20;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private HttpServer server;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("data.json can't be read", e);
        }
        routes.put("Question/get_updates_list", form -> page(data.getAsJsonArray("updates"), form));
        routes.put("Question/get_today_class_link", this::liveClasses);
        routes.put("Question/get_notification_link", form -> result(byKey("notification_links", form.get("type"))));
        routes.put("Question/get_current_affair_date", this::currentAffairs);
        routes.put("Question/get_current_affair_questions", form -> {
            for (JsonElement item : data.getAsJsonArray("current_affairs")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(form.get("id"))) {
                    return result(item.getAsJsonObject().getAsJsonArray("questions"));
                }
            }
            return result(null);
        });
    }

    /** Starts on the given port of this machine (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Function<Map<String, String>, Object> route = routes.get(path);
        int code = 200;
        String body;
        if (route == null) {
            code = 404;
            body = "{\"status\":false,\"message\":\"unknown path\"}";
        } else {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            body = new Gson().toJson(route.apply(form(new String(raw, StandardCharsets.UTF_8))));
        }
        System.out.println("backend: " + path + " -> " + code);
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int intField(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The array stored under key in the object data[section], or null. */
    private JsonArray byKey(String section, String key) {
        JsonElement rows = key == null ? null : data.getAsJsonObject(section).get(key);
        return rows == null ? null : rows.getAsJsonArray();
    }

    /** {"status":true,"result":rows}; "result" is left out when there are no rows. */
    private static JsonObject result(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        if (rows != null && rows.size() > 0) {
            answer.add("result", rows);
        }
        return answer;
    }

    /** Today's classes of the institute; each starts "start_in" minutes from now and lasts "minutes". */
    private JsonObject liveClasses(Map<String, String> form) {
        JsonArray classes = byKey("live_classes", form.get("institute_id"));
        if (classes == null) {
            return result(null);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement item : classes) {
            JsonObject source = item.getAsJsonObject();
            LocalDateTime start = LocalDateTime.now().plusMinutes(source.get("start_in").getAsLong());
            LocalDateTime end = start.plusMinutes(source.get("minutes").getAsLong());
            JsonObject row = new JsonObject();
            row.add("title", source.get("title"));
            row.add("link", source.get("link"));
            row.addProperty("date", start.toLocalDate().toString());
            row.addProperty("start_time", start.format(TIME));
            row.addProperty("end_time", end.format(TIME));
            rows.add(row);
        }
        return result(rows);
    }

    /** The current affairs dated from first_date to second_date; each is dated "days_ago" days before today. */
    private JsonObject currentAffairs(Map<String, String> form) {
        LocalDate first = LocalDate.parse(form.get("first_date"));
        LocalDate second = LocalDate.parse(form.get("second_date"));
        JsonArray rows = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("current_affairs")) {
            JsonObject row = item.getAsJsonObject().deepCopy();
            LocalDate date = LocalDate.now().minusDays(row.remove("days_ago").getAsLong());
            row.remove("questions");
            row.addProperty("date", date.toString());
            if (!date.isBefore(first) && !date.isAfter(second)) {
                rows.add(row);
            }
        }
        return result(rows);
    }

    /** {"status":true,"result":[page "row" of rows]}; "result" is left out past the last row. */
    private static JsonObject page(JsonArray rows, Map<String, String> form) {
        int from = intField(form, "row") * PAGE_SIZE;
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            result.add(rows.get(i));
        }
        return result(result);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("backend listening at " + new Backend().start(port));
    }
}
