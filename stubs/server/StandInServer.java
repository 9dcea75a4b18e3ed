/*
 * Stand-in for the app's backend server: an HTTP server on 127.0.0.1 that answers the app's
 * endpoints (URLs.java) from an in-memory store loaded from a JSON data file. Request parsing,
 * tokens, the reply envelope, login, upload, served files and the update check live here;
 * the endpoint handlers live in Api.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A reply with a non-zero code; thrown by handlers, turned into {"code":..,"msg":..}. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One endpoint: computes the whole reply envelope from the request. */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** A parsed request: query + form/multipart fields, the uploaded file, the signed-in teacher. */
    static class Req {
        String path, base, token, fileName;
        byte[] file;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonObject teacher;

        boolean has(String k) { return p.get(k) != null && !p.get(k).isEmpty(); }
        String str(String k) { return p.getOrDefault(k, ""); }
        int num(String k) { return num(k, 0); }

        int num(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(str(k).trim()) : def;
            } catch (NumberFormatException e) {
                throw new Fail(2, "参数错误: " + k);
            }
        }

        /** The value, failing with code 2 when it is missing. */
        String need(String k) {
            if (!has(k)) throw new Fail(2, "缺少参数: " + k);
            return str(k);
        }

        String tid() { return teacher.get("id").getAsString(); }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Store store;
    final File uploadDir;
    final File staticDir;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Handler> open = new HashMap<>();
    private int uploads;

    private StandInServer(int port, File dataFile) throws IOException {
        store = new Store(dataFile);
        uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        uploadDir.deleteOnExit();
        staticDir = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        open.put("api/teacher/login", this::login);
        open.put("api/getClientVersion", this::clientVersion);
        routes.put("api/upload", this::upload);
        Api.register(routes, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public static StandInServer start(int port, File dataFile) {
        try {
            return new StandInServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }
    /** A copy of the items the store now holds in one collection of the data file. */
    public JsonArray stored(String coll) {
        synchronized (store) { return store.all(coll).deepCopy(); }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        StandInServer s = start(port, data);
        System.out.println("Stand-in server at " + s.getBaseUrl() + " (data " + data.getPath() + ")");
    }

    // ---- HTTP plumbing -------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            JsonObject reply;
            Req r = new Req();
            r.path = path;
            r.base = base;
            try {
                parse(ex, r);
                reply = dispatch(r);
            } catch (Fail f) {
                reply = error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error(500, "服务器错误: " + e);
            }
            if (reply == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json;
            synchronized (store) { json = GSON.toJson(absolutize(reply.deepCopy(), base)); } // replies may share the store's objects
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    JsonObject dispatch(Req r) {
        Handler h = open.get(r.path);
        if (h == null) {
            h = routes.get(r.path);
            if (h == null) return null;
            synchronized (store) {
                r.teacher = r.token == null ? null : store.find("teachers", "token", r.token);
                if (r.teacher == null) return error(401, "请先登录");
            }
        }
        synchronized (store) { return h.handle(r); }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token != null && r.token.isEmpty()) r.token = null;
        decodeForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type, r);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s != null) for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body at its boundary; text parts become parameters, a file part the file. */
    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Fail(2, "缺少 boundary");
        String boundary = type.substring(b + 9).replaceAll("^\"|\"?(;.*)?$", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary line
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                r.file = content;
                r.fileName = file;
                if (name != null && !"file".equals(name)) r.p.put(name + ".filename", file);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A file by name; a sized name the lists ask for ("a.png_400x800.jpg") answers with the file itself. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        name = name.replaceFirst("_\\d+x\\d+\\.jpg$", "");
        File f = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.startsWith(".")) {
            f = new File(uploadDir, name);
            if (!f.isFile()) f = new File(staticDir, name);
        }
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    /** Data-file paths "files/x" become addresses on the server the request came in on. */
    static JsonElement absolutize(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolutize(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolutize(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ---- envelope ------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) { return ok("成功", data); }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = error(0, msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- login, upload, update check -----------------------------------------------------

    private JsonObject login(Req r) {
        JsonObject t = store.find("teachers", "account", r.str("account"));
        if (t == null || !r.has("password") || !r.str("password").equals(Store.s(t, "password"))) return error(1, "账号或密码错误");
        return ok(Api.loginInfo(store, t));
    }

    private JsonObject upload(Req r) {
        if (r.file == null) throw new Fail(2, "没有收到文件");
        String ext = r.fileName == null ? "" : r.fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,8})?$", "$1");
        String name = "u" + System.currentTimeMillis() + "_" + (++uploads) + ext.toLowerCase();
        try {
            Files.write(new File(uploadDir, name).toPath(), r.file);
        } catch (IOException e) {
            throw new Fail(500, "文件保存失败");
        }
        JsonObject o = ok("上传成功", null);
        o.addProperty("img_path", r.base + "files/" + name);
        return o;
    }

    private JsonObject clientVersion(Req r) {
        JsonObject v = store.db.getAsJsonObject("client_version");
        if (v == null) throw new Fail(1, "没有版本信息");
        if (r.has("client_type") && !r.str("client_type").equals(Store.s(v, "client_type"))) throw new Fail(1, "未知的客户端类型");
        return ok(Api.obj("version_code", Store.i(v, "version_code"), "version_name", Store.s(v, "version_name"), "url", r.base + "files/" + Store.s(v, "file")));
    }

    // ---- the in-memory store -------------------------------------------------------------

    /** The data file's collections (arrays of objects) held in memory; changes last for the server's life. */
    static class Store {
        final JsonObject db;
        private final Map<String, Long> issued = new HashMap<>(); // ids are never reused after a delete

        Store(File dataFile) throws IOException {
            try (Reader in = new InputStreamReader(new java.io.FileInputStream(dataFile), StandardCharsets.UTF_8)) {
                db = JsonParser.parseReader(in).getAsJsonObject();
            }
        }

        JsonArray all(String coll) {
            JsonArray a = db.getAsJsonArray(coll);
            if (a == null) db.add(coll, a = new JsonArray());
            return a;
        }

        List<JsonObject> list(String coll) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : all(coll)) l.add(e.getAsJsonObject());
            return l;
        }

        /** The first item whose field equals the value (compared as text), or null. */
        JsonObject find(String coll, String field, Object value) {
            String v = String.valueOf(value);
            for (JsonElement e : all(coll)) if (v.equals(s(e.getAsJsonObject(), field))) return e.getAsJsonObject();
            return null;
        }

        /** As find, failing with code 1 and the given message when there is none. */
        JsonObject get(String coll, String field, Object value, String what) {
            JsonObject o = find(coll, field, value);
            if (o == null || value == null || String.valueOf(value).isEmpty()) throw new Fail(1, what + "不存在");
            return o;
        }

        boolean remove(String coll, String field, Object value) {
            JsonArray a = all(coll);
            for (int i = 0; i < a.size(); i++)
                if (String.valueOf(value).equals(s(a.get(i).getAsJsonObject(), field))) {
                    a.remove(i);
                    return true;
                }
            return false;
        }

        /** Adds the item at the front (newest first) with the next free numeric id under field. */
        JsonObject insert(String coll, String field, JsonObject item, boolean stringId) {
            long max = issued.getOrDefault(coll, 0L);
            for (JsonObject o : list(coll)) max = Math.max(max, (long) d(o, field));
            issued.put(coll, max + 1);
            if (stringId) item.addProperty(field, String.valueOf(max + 1));
            else item.addProperty(field, max + 1);
            JsonArray a = all(coll), n = new JsonArray();
            n.add(item);
            n.addAll(a);
            db.add(coll, n);
            return item;
        }

        static String s(JsonObject o, String f) {
            JsonElement e = o == null ? null : o.get(f);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        static double d(JsonObject o, String f) {
            try {
                return Double.parseDouble(s(o, f));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static int i(JsonObject o, String f) { return (int) d(o, f); }
    }
}
