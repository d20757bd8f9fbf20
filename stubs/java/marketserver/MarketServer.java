// Stand-in for the marketplace's server: a plain HTTP server on 127.0.0.1 (the JDK's HttpServer) answering the
// "trade/..." endpoints the app calls, from what each request carries and an in-memory Store.
// The app reaches it through the system property market.server (see rxhttp.wrapper.param.RxHttp.resolve).
package marketserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class MarketServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer that is not the JSON envelope: a page, an image, a file. */
    public static class Raw {
        public final int status;
        public final String type;
        public final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An uploaded file of a multipart request. */
    public static class FilePart {
        public String name, fileName, contentType;
        public byte[] bytes;
    }

    /** One request: its path, the parameters of query, form, multipart or JSON body, headers and files. */
    public static class Req {
        public String method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, FilePart> files = new LinkedHashMap<>();
        public Headers headers;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();
        Store store;

        /** The value, or null when the parameter is absent, empty or "null" (the app sends null as ""). */
        public String opt(String key) {
            String v = params.get(key);
            if (v == null) {
                return null;
            }
            v = v.trim();
            return v.isEmpty() || v.equals("null") ? null : v;
        }

        /** The first of the keys that has a value. */
        public String opt(String... keys) {
            for (String k : keys) {
                String v = opt(k);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        public int optInt(String key, int def) {
            String v = opt(key);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String key) {
            return headers.getFirst(key);
        }

        public boolean isGet() {
            return method.equalsIgnoreCase("GET");
        }

        /** The token the request carries (form field / query "token", or a "token" header). */
        public String token() {
            String t = opt("token");
            return t != null ? t : (header("token") != null && !header("token").trim().isEmpty() ? header("token").trim() : null);
        }

        /**
         * The user the request speaks for: by its token; without a token, by the session cookie the login
         * set (header "cookie" as the app sends it, or "Cookie"). Null when neither names a live user.
         */
        public Store.User user() {
            String t = token();
            if (t != null) {
                return store.userByToken(t);
            }
            String t2 = sessionToken();
            return t2 == null ? null : store.userByToken(t2);
        }

        /** The token tied to the session cookie the request carries, or null. */
        public String sessionToken() {
            for (String value : headers.getOrDefault("cookie", Collections.emptyList())) {
                for (String part : value.split(";")) {
                    int eq = part.indexOf('=');
                    String v = (eq >= 0 ? part.substring(eq + 1) : part).trim();
                    if (store.sessions.containsKey(v)) {
                        return store.sessions.get(v);
                    }
                }
            }
            return null;
        }

        public void setCookie(String cookie) {
            replyHeaders.merge("Set-Cookie", cookie, (set, next) -> set + "\n" + next);
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private MarketServer(HttpServer http) {
        this.http = http;
        this.store = new Store(url());
        AccountHandlers.register(this, store);
        MarketHandlers.register(this, store);
        OrderHandlers.register(this, store);
        ServiceHandlers.register(this, store);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "marketserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port). */
    public static MarketServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            MarketServer server = new MarketServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        MarketServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[marketserver] listening at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory state: users, goods, products, orders, wallet, SMS codes, feedback, requests... */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Adds an endpoint; paths match without leading or trailing "/" and regardless of case. */
    void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    // ---------------------------------------------------------------- envelope

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        m.put("redirect_url", "");
        return m;
    }

    /** A refused request: no data, so it parses into every model whatever the type of its data. */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("redirect_url", "");
        return m;
    }

    public static Map<String, Object> notLoggedIn() {
        return fail(401, "请先登录");
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = new Req();
        try {
            read(ex, r);
            String key = r.path.toLowerCase();
            Handler h = routes.get(key);
            synchronized (store) {
                store.log(r.method, r.path, new LinkedHashMap<>(r.params));
                out = h != null ? h.handle(r) : staticFile(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(500, "服务器错误：" + e);
        }
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            status = ((Raw) out).status;
            type = ((Raw) out).type;
            body = ((Raw) out).body;
        } else {
            body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        for (Map.Entry<String, String> h : r.replyHeaders.entrySet()) {
            for (String value : h.getValue().split("\n")) {
                ex.getResponseHeaders().add(h.getKey(), value);
            }
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void read(HttpExchange ex, Req r) throws IOException {
        r.store = store;
        r.method = ex.getRequestMethod();
        r.headers = ex.getRequestHeaders();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        r.path = path;
        parseQuery(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = r.header("Content-Type") == null ? "" : r.header("Content-Type").toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        r.params.putIfAbsent(e.getKey(), e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static void parseQuery(String raw, Req r) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, StandardCharsets.UTF_8);
            String v = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8) : "";
            r.params.putIfAbsent(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null, fileName = null, partType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    FilePart f = new FilePart();
                    f.name = name;
                    f.fileName = fileName;
                    f.contentType = partType != null ? partType : "application/octet-stream";
                    f.bytes = data;
                    r.files.put(name, f);
                } else {
                    r.params.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files and pages

    /** Images under static/ (one plain colour each), uploaded files under uploads/, the clause pages. */
    private Object staticFile(Req r) {
        String p = r.path;
        if (p.startsWith("static/") && p.endsWith(".png")) {
            return new Raw(200, "image/png", images.computeIfAbsent(p, MarketServer::png));
        }
        if (p.startsWith("uploads/")) {
            Store.Upload u = store.uploads.get(p.substring("uploads/".length()));
            if (u != null) {
                return new Raw(200, u.contentType, u.bytes);
            }
        }
        if (p.equals("index/article/clause.html")) {
            JsonObject clause = null;
            for (JsonElement e : store.seed.getAsJsonArray("clauses")) {
                if (Store.str(e.getAsJsonObject(), "article_id").equals(r.opt("article_id"))) {
                    clause = e.getAsJsonObject();
                }
            }
            if (clause != null) {
                return Raw.html("<html><head><meta charset=\"utf-8\"><title>" + Store.str(clause, "title")
                        + "</title></head><body><h3>" + Store.str(clause, "title") + "</h3>"
                        + Store.str(clause, "content") + "</body></html>");
            }
        }
        Map<String, Object> m = fail(404, "接口不存在：" + p);
        return new Raw(404, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** A 48x48 PNG in one colour taken from the name. */
    static byte[] png(String name) {
        int size = 48;
        int rgb = name.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
