/*
 * Stand-in for the football-data API (v2), which can't be reached here: a small HTTP server on this
 * machine for GET /v2/competitions/{id}/matches?status=S. It serves the matches of a JSON data file
 * ({"matches": [...]}, in the API's shape), filtered by competition id and status, as
 * {count, filters, matches}; a competition with no match in the file answers 404. Every answer carries
 * X-Requests-Available-Minute, a quota of requests a minute that counts down; when spent, 429.
 */
package footballdata;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    public static final String DEFAULT_DATA = "stubs/api/matches.json";
    static final int REQUESTS_A_MINUTE = 10;
    private static final Pattern MATCHES_PATH = Pattern.compile("/v2/competitions/(\\d+)/matches");
    private static final Pattern STATUS_QUERY = Pattern.compile("(?:^|&)status=([A-Z_]+)");

    private final HttpServer server;
    private final JsonArray matches;
    private int available = REQUESTS_A_MINUTE;
    private long minuteStart = System.currentTimeMillis();

    public ApiServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            matches = new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("matches");
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/v2/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (System.currentTimeMillis() - minuteStart >= 60_000) {
            minuteStart = System.currentTimeMillis();
            available = REQUESTS_A_MINUTE;
        }
        JsonObject answer = new JsonObject();
        int code = 200;
        Matcher path = MATCHES_PATH.matcher(exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        Matcher status = STATUS_QUERY.matcher(query == null ? "" : query);
        String wanted = status.find() ? status.group(1) : null;
        JsonArray found = path.matches() ? matchesOf(Integer.parseInt(path.group(1)), wanted) : null;
        if (available == 0) {
            code = 429;
            answer.addProperty("message", "You reached your request limit.");
        } else if (found == null) {
            available--;
            code = 404;
            answer.addProperty("message", "The resource you are looking for does not exist.");
        } else {
            available--;
            JsonObject filters = new JsonObject();
            if (wanted != null) filters.addProperty("status", wanted);
            answer.addProperty("count", found.size());
            answer.add("filters", filters);
            answer.add("matches", found);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Requests-Available-Minute", String.valueOf(available));
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The file's matches of the competition with the status (any status when null); null when it holds none of the competition. */
    private JsonArray matchesOf(int competition, String status) {
        boolean held = false;
        JsonArray found = new JsonArray();
        for (JsonElement element : matches) {
            JsonObject match = element.getAsJsonObject();
            if (match.getAsJsonObject("competition").get("id").getAsInt() != competition) continue;
            held = true;
            if (status == null || status.equals(match.get("status").getAsString())) found.add(match);
        }
        return held ? found : null;
    }
}
