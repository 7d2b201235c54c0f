// Stands in for the app's config server and its feed/media server, reached as an HTTP proxy.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Config POST: {"message": rows of the package the URL ends with} from data/&lt;package&gt;.json
 * (empty for an unknown package). GET /feed: one item per media/*.mp4 with its .png thumbnail.
 * GET /media/&lt;name&gt;: the file. Start it, then set http.proxyHost=127.0.0.1 and
 * http.proxyPort={@link #port} in the JVM that runs the app. Folder: system property
 * "stubserver.dir", default stubs/server (relative to the working directory).
 */
public final class StubServer {
    public final int port;
    private final HttpServer server;
    private final File dir = new File(System.getProperty("stubserver.dir", "stubs/server"));

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                config(ex, uri.toString());
            } else if (path.equals("/feed")) {
                feed(ex, base(ex, uri));
            } else if (path.startsWith("/media/") && path.indexOf('/', 7) < 0 && !path.contains("..")
                    && new File(dir, "media" + path.substring(6)).isFile()) {
                File f = new File(dir, "media" + path.substring(6));
                String type = f.getName().endsWith(".png") ? "image/png"
                        : f.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** The rows of the longest package name (a data file's name) the request URL ends with. */
    private void config(HttpExchange ex, String url) throws IOException {
        String pkg = null;
        String[] names = new File(dir, "data").list();
        for (String n : names == null ? new String[0] : names) {
            String p = n.endsWith(".json") ? n.substring(0, n.length() - 5) : null;
            if (p != null && url.endsWith(p) && (pkg == null || p.length() > pkg.length())) pkg = p;
        }
        String rows = pkg == null ? "[]"
                : new String(Files.readAllBytes(new File(dir, "data/" + pkg + ".json").toPath()),
                        StandardCharsets.UTF_8).trim();
        // Every row has exactly one "link1" key, so its count is the row count.
        int count = rows.split("\"link1\"", -1).length - 1;
        System.out.println("stub server: config for " + (pkg == null ? "an unknown package" : pkg)
                + " -> " + count + (count == 1 ? " row" : " rows"));
        send(ex, 200, "application/json", ("{\"message\":" + rows + "}").getBytes(StandardCharsets.UTF_8));
    }

    private void feed(HttpExchange ex, String base) throws IOException {
        String[] names = new File(dir, "media").list((d, n) -> n.endsWith(".mp4"));
        if (names == null) names = new String[0];
        Arrays.sort(names);
        StringBuilder sb = new StringBuilder("{\"message\":[");
        for (int k = 0; k < names.length; k++) {
            String stem = names[k].substring(0, names[k].length() - 4);
            sb.append(k == 0 ? "" : ",").append("{\"thumbnail\":\"").append(base).append("/media/")
                    .append(stem).append(".png\",\"link\":\"").append(base).append("/media/")
                    .append(names[k]).append("\"}");
        }
        System.out.println("stub server: feed -> " + names.length + " items");
        send(ex, 200, "application/json", sb.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** scheme://host of the absolute (proxy-form) URI, else of the Host header. */
    private String base(HttpExchange ex, URI uri) {
        if (uri.getScheme() != null && uri.getRawAuthority() != null) {
            return uri.getScheme() + "://" + uri.getRawAuthority();
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts on the port in args[0] (default 0: a free one) and prints it. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: listening on 127.0.0.1:" + s.port
                + " (use it as http.proxyHost=127.0.0.1 http.proxyPort=" + s.port + ")");
    }
}
