/*
 * STAND-IN for the GalbeLia app's server, for local runs and tests. It is NOT the real service.
 *
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers the paths and
 * methods of com/galbelia/app/datos/Api.kt under /api/v2/, with in-memory state that does the work:
 * accounts and sessions (tokens that expire and refresh), verification codes it issues and checks,
 * chats and messages, balances that move on transfers, ledger entries, deals and their stages,
 * tickets, notifications. Nothing is persisted; every start is empty.
 *
 * Conventions (taken from datos/Red.kt, datos/ErrorApi.kt and the callers of Api):
 *  - request bodies use snake_case keys (callers build Map<String, Any?> such as "usuario_uuid");
 *  - response keys are the Kotlin property names of the datos classes (Red.gson sets no
 *    FieldNamingPolicy): "chatUuid", "refreshToken", ... (-Dstandin.json=snake switches to
 *    snake_case should the app's Gson get LOWER_CASE_WITH_UNDERSCORES);
 *  - errors: HTTP status + {"error":{"codigo":"TC-...","mensaje":"...", extra...}} as
 *    Red.leerError reads; 401 TC-SEG-010 (token expired) makes Red.Renovador call auth/refresh.
 *
 * Start: java standin.server.StandInServer [port]   (or -Dstandin.port=N; 0 = any free port);
 * it prints "StandInServer listening on http://127.0.0.1:N/api/v2/". From a test:
 * StandInServer s = StandInServer.start(0); s.baseUrl(); ... s.stop();
 * Settings (system properties): standin.port (default 8480), standin.tokenTtl (seconds, default
 * 3600), standin.sms (true: SMS codes; default false: WhatsApp codes), standin.json (camel|snake),
 * standin.versionMinima (answers 426 to older app versions), standin.versionActual (the current
 * version the configuration offers; default 1.8.0), standin.finanzas (false turns the
 * "fin.habilitado" flag of the app's configuration off), standin.livekitUrl (handed to calls),
 * standin.direccionEsperaSeg (wait before a new withdrawal address works), standin.debug.
 *
 * Money: accounts start at zero; POST wallet/deposits credits at once (the stand-in plays the
 * network). Transfers follow the app's flow: finance/quote -> finance/quotes/{uuid}/challenge ->
 * finance/execute with the challenge signed (SHA256withECDSA, Base64) by the key the session's
 * device registered (devices/attestation-challenge, then POST devices with llave_publica_pem).
 *
 * Stand-in-only helpers outside /api/v2/ (for tests, never used by the app):
 *  GET  /standin/outbox[?destino=..]          codes and texts the server "sent" (SMS, mail, web)
 *  POST /standin/clock {"avanzar_seg": n}    moves the server clock forward (expiries)
 *  POST /standin/tickets/{uuid}/reply {"mensaje", "agente", "resolver"}  a support agent answers
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    public static final String BASE = "/api/v2/";
    static final int MAX_BODY = 32 * 1024 * 1024;

    final Store st = new Store();
    final List<Route> routes = new ArrayList<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final boolean snake = "snake".equalsIgnoreCase(System.getProperty("standin.json", "camel"));
    private HttpServer http;
    private ExecutorService pool;

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        AuthRoutes.register(s);
        ChatRoutes.register(s);
        MoneyRoutes.register(s);
        OtherRoutes.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8480);
        StandInServer s = start(port);
        System.out.println("StandInServer listening on " + s.baseUrl());
        System.out.println("(stand-in for the app's server; in-memory, for local runs and tests)");
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL for Red.api(baseUrl, client), e.g. http://127.0.0.1:8480/api/v2/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Codes and texts sent so far (newest last); for tests in the same JVM. */
    public List<Map<String, Object>> outbox() {
        synchronized (st) { return new ArrayList<>(st.outbox); }
    }

    /** The last code sent to destino (e-mail, phone or web QR), or null. */
    public String lastCodeFor(String destino) {
        synchronized (st) {
            for (int i = st.outbox.size() - 1; i >= 0; i--) {
                Map<String, Object> o = st.outbox.get(i);
                if (destino.equalsIgnoreCase(String.valueOf(o.get("destino")))) return (String) o.get("codigo");
            }
            return null;
        }
    }

    /** Moves the server clock forward (expiries, auto-releases). */
    public void advanceClock(long seconds) { synchronized (st) { st.clockOffset += seconds; } }

    // ------------------------------------------------------------------------------------------
    // Routing

    interface Handler { Object handle(Req q) throws Exception; }

    static final class Route {
        final String method; final String[] segs; final boolean pub; final Handler h; final int literals;
        Route(String method, String path, boolean pub, Handler h) {
            this.method = method; this.segs = path.split("/"); this.pub = pub; this.h = h;
            this.literals = (int) Arrays.stream(segs).filter(x -> !x.startsWith("{")).count();
        }
        Map<String, String> match(String[] p) {
            if (p.length != segs.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (segs[i].startsWith("{")) {
                    if (p[i].isEmpty()) return null;
                    vars.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                } else if (!segs[i].equals(p[i])) return null;
            }
            return vars;
        }
    }

    /** Adds a route that needs a session token. */
    void on(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    /** Adds a route open without a token. */
    void open(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            byte[] body = readBody(ex);
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/standin/")) {
                out = hooks(ex.getRequestMethod(), raw.substring(9), Req.parseQuery(ex.getRequestURI().getRawQuery()), body);
            } else if (raw.startsWith(BASE)) {
                out = dispatch(ex, raw.substring(BASE.length()), body);
                if (out instanceof Raw) { sendRaw(ex, (Raw) out); return; }
            } else {
                throw ApiError.notFound("Ruta no encontrada");
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.body();
        } catch (NumberFormatException | java.time.DateTimeException | IllegalStateException | UnsupportedOperationException
                 | ClassCastException | NullPointerException e) { // malformed input met by a handler
            if (Boolean.getBoolean("standin.debug")) e.printStackTrace();
            status = 422;
            out = new ApiError(422, "TC-VAL-001", "Dato invalido en la solicitud").body();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new ApiError(500, "TC-API-500", "Error interno del servidor de prueba: " + e).body();
        }
        send(ex, status, out);
    }

    private Object dispatch(HttpExchange ex, String path, byte[] body) throws Exception {
        String[] parts = path.split("/", -1);
        for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        Route best = null;
        Map<String, String> vars = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> v = r.match(parts);
            if (v == null) continue;
            pathKnown = true;
            if (r.method.equals(ex.getRequestMethod()) && (best == null || r.literals > best.literals)) { best = r; vars = v; }
        }
        if (best == null) {
            if (pathKnown) throw new ApiError(405, "TC-API-405", "Metodo no permitido en esta ruta");
            throw ApiError.notFound("Ruta no encontrada: " + path);
        }
        Req q = new Req(this, ex.getRequestMethod(), path, vars, Req.parseQuery(ex.getRequestURI().getRawQuery()),
                ex.getRequestHeaders().getFirst("Content-Type"), body);
        q.deviceId = ex.getRequestHeaders().getFirst("X-Device-Id");
        String ua = ex.getRequestHeaders().getFirst("User-Agent");
        synchronized (st) {
            st.tick();
            checkVersion(ua);
            if (!best.pub) AuthRoutes.authenticate(this, q, ex.getRequestHeaders().getFirst("Authorization"));
            Object r = best.h.handle(q);
            return r == null ? J.ok() : r;
        }
    }

    /** 426 for app versions older than -Dstandin.versionMinima, as Red's interceptor reads it. */
    private void checkVersion(String ua) {
        String min = System.getProperty("standin.versionMinima");
        if (min == null || ua == null || !ua.contains("/")) return;
        String v = ua.substring(ua.lastIndexOf('/') + 1);
        if (compareVersions(v, min) < 0) {
            throw new ApiError(426, "TC-APP-426", "Hay una version nueva. Actualice la app para continuar.")
                    .with("version_minima", min).with("url_descarga", null);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0, r = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    static int parseIntOr(String s, int d) {
        try { return Integer.parseInt(s.replaceAll("[^0-9]", "")); } catch (NumberFormatException e) { return d; }
    }

    /** Stand-in-only helpers (see the file header). */
    private Object hooks(String method, String path, Map<String, String> query, byte[] body) {
        JsonObject b = Req.parseJson(body);
        synchronized (st) {
            st.tick();
            if (method.equals("GET") && path.equals("outbox")) {
                String d = query.get("destino");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> o : st.outbox) if (d == null || d.equalsIgnoreCase(String.valueOf(o.get("destino")))) list.add(o);
                return J.lista(list);
            }
            if (method.equals("POST") && path.equals("clock")) {
                st.clockOffset += b.has("avanzar_seg") ? b.get("avanzar_seg").getAsLong() : 0;
                st.tick();
                return J.m("ok", true, "horaServidor", st.now().toString());
            }
            String[] p = path.split("/");
            if (method.equals("POST") && p.length == 3 && p[0].equals("tickets") && p[2].equals("reply")) {
                return OtherRoutes.agentReply(this, p[1], b);
            }
        }
        throw ApiError.notFound("Ayuda de prueba desconocida: " + path);
    }

    // ------------------------------------------------------------------------------------------
    // I/O

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = in.readNBytes(MAX_BODY + 1);
            if (b.length > MAX_BODY) throw new ApiError(413, "TC-API-413", "El archivo es demasiado grande.");
            return b;
        }
    }

    private void send(HttpExchange ex, int status, Object out) throws IOException {
        String text;
        if (snake) {
            JsonElement tree = gson.toJsonTree(out);
            text = gson.toJson(snakeKeys(tree));
        } else {
            text = gson.toJson(out);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** A non-JSON answer (served media). */
    record Raw(String mime, byte[] bytes) {}

    private static void sendRaw(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.mime());
        ex.sendResponseHeaders(200, r.bytes().length == 0 ? -1 : r.bytes().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.bytes()); }
    }

    static JsonElement snakeKeys(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(snakeKeys(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            o.add(en.getKey().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT), snakeKeys(en.getValue()));
        }
        return o;
    }

    // ------------------------------------------------------------------------------------------
    // Errors in the shape Red.leerError and ErrorApi read

    static final class ApiError extends RuntimeException {
        final int status; final String codigo; final Map<String, Object> extra = new LinkedHashMap<>();
        ApiError(int status, String codigo, String mensaje) { super(mensaje); this.status = status; this.codigo = codigo; }
        ApiError with(String k, Object v) { extra.put(k, v); return this; }
        Map<String, Object> body() {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("codigo", codigo);
            e.put("mensaje", getMessage());
            e.putAll(extra);
            return J.m("error", e);
        }
        static ApiError notFound(String msg) { return new ApiError(404, "TC-API-404", msg); }
        static ApiError invalid(String campo, String msg) {
            return new ApiError(422, "TC-VAL-001", msg).with("campo", campo);
        }
        static ApiError forbidden(String codigo, String msg) { return new ApiError(403, codigo, msg); }
        static ApiError conflict(String codigo, String msg) { return new ApiError(409, codigo, msg); }
    }

    // ------------------------------------------------------------------------------------------
    // A request as the handlers see it

    static final class Req {
        final StandInServer srv; final String method, path;
        final Map<String, String> vars, query;
        final JsonObject body;
        final Map<String, Part> parts;
        Store.User me; Store.Session ses; String deviceId;

        Req(StandInServer srv, String method, String path, Map<String, String> vars, Map<String, String> query,
            String contentType, byte[] raw) {
            this.srv = srv; this.method = method; this.path = path; this.vars = vars; this.query = query;
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                this.parts = Part.parse(contentType, raw);
                this.body = new JsonObject();
                for (Part p : parts.values()) if (p.filename == null) body.addProperty(p.name, p.text());
            } else {
                this.parts = Map.of();
                this.body = parseJson(raw);
            }
        }

        static JsonObject parseJson(byte[] raw) {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(s);
                if (!e.isJsonObject()) throw new ApiError(400, "TC-API-400", "Se esperaba un objeto JSON");
                return e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new ApiError(400, "TC-API-400", "JSON invalido");
            }
        }

        static Map<String, String> parseQuery(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        Store st() { return srv.st; }
        String var(String name) { return vars.get(name); }
        String q(String name) { String v = query.get(name); return v == null || v.isEmpty() ? null : v; }
        Long qLong(String name) {
            String v = q(name);
            if (v == null) return null;
            try { return Long.parseLong(v); } catch (NumberFormatException e) { throw ApiError.invalid(name, "El parametro " + name + " debe ser un numero"); }
        }

        /** A body value by its snake_case key (the camelCase spelling is accepted too). */
        JsonElement el(String key) {
            JsonElement e = body.get(key);
            if (e == null) e = body.get(camel(key));
            return e == null || e.isJsonNull() ? null : e;
        }
        boolean has(String key) { return el(key) != null; }
        String s(String key) {
            JsonElement e = el(key);
            if (e == null) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        /** A trimmed, non-blank string, else 422 naming the field. */
        String need(String key) {
            String v = s(key);
            if (v == null || v.isBlank()) throw ApiError.invalid(key, "Falta el campo " + key);
            return v.trim();
        }
        Long l(String key) {
            JsonElement e = el(key);
            if (e == null) return null;
            try { return Long.parseLong(e.getAsString().trim()); }
            catch (NumberFormatException x) { throw ApiError.invalid(key, "El campo " + key + " debe ser un numero entero"); }
        }
        Integer i(String key) {
            JsonElement e = el(key);
            if (e == null) return null;
            try { return new BigDecimal(e.getAsString().trim()).intValueExact(); }
            catch (Exception x) { throw ApiError.invalid(key, "El campo " + key + " debe ser un numero entero"); }
        }
        Boolean b(String key) {
            JsonElement e = el(key);
            if (e == null) return null;
            String v = e.getAsString().trim();
            return v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("si");
        }
        List<String> strs(String key) {
            JsonElement e = el(key);
            List<String> out = new ArrayList<>();
            if (e == null) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            } else out.add(e.getAsString());
            return out;
        }
        /** A positive amount with at most the asset's decimals. */
        BigDecimal amount(String key, String asset) {
            String v = need(key).replace(" ", "");
            BigDecimal d;
            try { d = new BigDecimal(v); } catch (NumberFormatException e) { throw ApiError.invalid(key, "Monto invalido"); }
            if (d.signum() <= 0) throw ApiError.invalid(key, "El monto debe ser mayor que cero");
            int dec = Store.decimals(asset);
            if (d.stripTrailingZeros().scale() > dec) throw ApiError.invalid(key, "El monto admite " + dec + " decimales");
            return d.setScale(dec);
        }
        /** One of the allowed values (or null when absent and optional). */
        String oneOf(String key, boolean required, String... allowed) {
            String v = required ? need(key) : s(key);
            if (v == null) return null;
            for (String a : allowed) if (a.equals(v)) return v;
            throw ApiError.invalid(key, "Valor no permitido para " + key + ": " + v);
        }
        Part part(String name) { return parts.get(name); }

        static String camel(String snake) {
            StringBuilder b = new StringBuilder();
            boolean up = false;
            for (char c : snake.toCharArray()) {
                if (c == '_') { up = true; continue; }
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
            return b.toString();
        }
    }

    /** A multipart/form-data part. */
    static final class Part {
        String name, filename, contentType; byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }

        static Map<String, Part> parse(String contentType, byte[] raw) {
            Map<String, Part> out = new LinkedHashMap<>();
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) throw new ApiError(400, "TC-API-400", "multipart sin boundary");
            String boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(raw, delim, headerEnd + 4);
                if (next < 0) break;
                Part p = new Part();
                for (String h : new String(raw, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = h.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        p.name = param(h, "name");
                        p.filename = param(h, "filename");
                    } else if (lower.startsWith("content-type:")) p.contentType = h.substring(13).trim();
                }
                p.data = Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                if (p.name != null) out.put(p.name, p);
                pos = next;
            }
            return out;
        }

        private static String param(String header, String key) {
            for (String piece : header.split(";")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Response builders

    static final class J {
        /** An ordered map from alternating keys and values; null values are left out of the JSON. */
        static Map<String, Object> m(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }
        static Map<String, Object> ok() { return m("ok", true); }
        static Map<String, Object> ok(String mensaje) { return m("ok", true, "mensaje", mensaje); }
        static Map<String, Object> lista(List<?> data) { return m("data", data); }
        /** A Pagina: data plus the cursor of the next page, or none. */
        static Map<String, Object> pagina(List<?> data, Object siguiente) { return m("data", data, "siguiente", siguiente); }
    }
}
