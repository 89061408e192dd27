/*
 * Stand-in for the app's catalogue web service (getFlags.php, getJerseyPage.php and the flag and
 * jersey images under the same base URL), which is not rebuilt. It serves catalogue.json and the
 * placeholder PNGs in images/ beside this file on http://127.0.0.1:8089/ (the app's string
 * resource server_url). JDK only. Start it by hand from the project root:
 *   java stubs/server/CatalogueServer.java
 * Tests call CatalogueServer.start(8089).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class CatalogueServer {
    public static final int PORT = 8089;
    private static HttpServer server;

    /**
     * Starts the server once per JVM; later calls return the running one. A copy of this class in
     * another class loader (a Robolectric sandbox) hands over to the copy in the system class loader.
     */
    public static synchronized HttpServer start(int port) throws IOException {
        Class<?> shared = systemCopy();
        if (shared != CatalogueServer.class) {
            try {
                return (HttpServer) shared.getMethod("start", int.class).invoke(null, port);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e.getCause() != null ? e.getCause() : e);
            }
        }
        if (server != null) {
            return server;
        }
        Path dir = dataDir();
        Map<String, String> catalogue = members(Files.readString(dir.resolve("catalogue.json")));
        String flags = catalogue.get("flags");
        Map<String, String> pages = members(catalogue.get("jerseys"));
        Path images = dir.resolve("images").toAbsolutePath().normalize();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", exchange -> {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                String method = exchange.getRequestMethod();
                if (path.equals("/getFlags.php") && method.equals("GET")) {
                    send(exchange, "application/json", flags.getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/getJerseyPage.php") && method.equals("POST")) {
                    String key = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "key");
                    send(exchange, "application/json", pages.getOrDefault(key, "[]").getBytes(StandardCharsets.UTF_8));
                } else {
                    Path file = dir.resolve(path.substring(1)).toAbsolutePath().normalize();
                    if (method.equals("GET") && file.startsWith(images) && path.endsWith(".png") && Files.isRegularFile(file)) {
                        send(exchange, "image/png", Files.readAllBytes(file));
                    } else {
                        exchange.sendResponseHeaders(404, -1);
                    }
                }
            }
        });
        s.start();
        server = s;
        return s;
    }

    public static void main(String[] args) throws IOException {
        HttpServer running = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Catalogue server on http://127.0.0.1:" + running.getAddress().getPort() + "/ serving " + dataDir());
    }

    private static Class<?> systemCopy() {
        try {
            return Class.forName(CatalogueServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return CatalogueServer.class;
        }
    }

    /** The folder of this source file when run by `java .../CatalogueServer.java`, else stubs/server. */
    static Path dataDir() {
        for (String part : System.getProperty("sun.java.command", "").split(" ")) {
            if (part.endsWith("CatalogueServer.java")) {
                return Paths.get(part).toAbsolutePath().getParent();
            }
        }
        return Paths.get("stubs", "server");
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** The members of a JSON object, each value kept as its JSON text (no parsing beyond that). */
    private static Map<String, String> members(String object) {
        Map<String, String> result = new LinkedHashMap<>();
        int i = object.indexOf('{') + 1;
        while (true) {
            i = skipSpace(object, i);
            if (object.charAt(i) == '}') {
                return result;
            }
            int keyEnd = skipValue(object, i);
            String key = object.substring(i + 1, keyEnd - 1);
            int start = skipSpace(object, object.indexOf(':', keyEnd) + 1);
            int end = skipValue(object, start);
            result.put(key, object.substring(start, end));
            i = skipSpace(object, end);
            if (object.charAt(i) == ',') {
                i++;
            }
        }
    }

    private static int skipSpace(String s, int i) {
        while (Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    /** Index just past the JSON value (string, object, array or literal) starting at i. */
    private static int skipValue(String s, int i) {
        int depth = 0;
        boolean inString = false;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return i + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                if (--depth == 0) {
                    return i + 1;
                }
            } else if (depth == 0 && (c == ',' || Character.isWhitespace(c))) {
                return i;
            }
        }
        return i;
    }
}
