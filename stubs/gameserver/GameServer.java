// Stand-in for the app's game server, which can't be had here: an HTTP server on this machine that answers each
// request from JSON files in a data folder, and records every request it received. It computes nothing of the app's.
// A GraphQL request ({query, variables}) is answered by <root field>.json, a REST request by its path with '/' as '_'
// (or the longest leading part of it that has a file), the body as the real server would send it.
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameServer {

    /** One request as received: its path, and for GraphQL its root field, query text and variables. */
    public static class Request {
        public final String path;
        public final String field;
        public final String query;
        public final JsonObject variables;

        Request(String path, String field, String query, JsonObject variables) {
            this.path = path;
            this.field = field;
            this.query = query;
            this.variables = variables;
        }
    }

    private static final Pattern ROOT_FIELD =
            Pattern.compile("^\\s*(?:(?:query|mutation)\\b[^{]*)?\\{\\s*(?:\\w+\\s*:\\s*)?(\\w+)");

    private final HttpServer server;
    private volatile File data;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    public GameServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public GameServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address to give the app's setting, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void useData(File data) {
        this.data = data;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        requests.clear();
    }

    /** The GraphQL root field of a query text, as the server reads it. */
    public static String rootField(String query) {
        Matcher m = ROOT_FIELD.matcher(query == null ? "" : query);
        return m.find() ? m.group(1) : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String body = read(exchange.getRequestBody());
        String field = null, query = null;
        JsonObject variables = null;
        try {
            JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has("query")) {
                query = json.getAsJsonObject().get("query").getAsString();
                field = rootField(query);
                JsonElement v = json.getAsJsonObject().get("variables");
                variables = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            }
        } catch (RuntimeException notJson) {
            // a REST body: answered by its path
        }
        requests.add(new Request(path, field, query, variables));

        File reply = field != null ? new File(data, field + ".json") : restReply(path);
        byte[] out;
        int status = 200;
        if (reply != null && reply.isFile()) {
            out = Files.readAllBytes(reply.toPath());
        } else {
            status = field != null ? 200 : 404;
            out = ("{\"errors\":[{\"message\":\"no sample reply for " + (field != null ? field : path) + "\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private File restReply(String path) {
        String name = path.replace('/', '_');
        while (!name.isEmpty()) {
            File f = new File(data, name + ".json");
            if (f.isFile()) {
                return f;
            }
            int cut = name.lastIndexOf('_');
            name = cut < 0 ? "" : name.substring(0, cut);
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the stand-in alone: java gameserver.GameServer DATA_DIR [PORT is chosen freely]. */
    public static void main(String[] args) throws IOException {
        GameServer s = new GameServer(new File(args.length > 0 ? args[0] : "stubs/gameserver/sample")).start();
        System.out.println("game server stand-in at " + s.url());
    }
}
