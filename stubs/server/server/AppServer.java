package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that serves every endpoint of
 * BaseNetWorkAllApi from state kept in memory. Answers are {code, msg, data}; code 0 is success.
 */
public final class AppServer {
    interface Handler { Object handle(Req r); }

    /** An answer with another code than 0 (1001 token, 1002 balance, 9009 price, ...). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A full answer, for handlers that set msg or a non-zero code together with data. */
    static final class Reply {
        final int code; final String msg; final Object data;
        Reply(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }

    /** A raw (non-JSON) answer: pages, images, uploaded files. */
    static final class Raw {
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String path, body = "", token;
        Store.Rec me;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k) { try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>(), prefixes = new HashMap<>();

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        new UserApi(this);
        new FeedApi(this);
        new TaskApi(this);
        new CircleApi(this, new WalletApi(this));
        http.createContext("/", this::serve);
        http.start();
    }

    public static AppServer start(int port) throws IOException { return new AppServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code made for phone (the server has no SMS service; it prints the codes in its log). */
    public synchronized String lastSmsCode(String phone) {
        String[] c = store.sms.get(phone);
        return c == null ? null : c[0];
    }

    /** The text of the last image captcha served at APP_vercode. */
    public synchronized String lastCaptcha() { return store.captcha; }

    /** Registers a handler at a BaseNetWorkAllApi constant (a relative path or a full URL). */
    void on(String constant, Handler h) { routes.put(key(constant), h); }

    void onPrefix(String prefix, Handler h) { prefixes.put(prefix, h); }

    private static String key(String url) {
        if (url.contains("://")) url = URI.create(url).getPath();
        int q = url.indexOf('?');
        if (q >= 0) url = url.substring(0, q);
        return url.replaceAll("^/+", "");
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = read(ex);
            Handler h = routes.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixes.entrySet()) if (r.path.startsWith(e.getKey())) h = e.getValue();
            }
            if (h == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            synchronized (this) {
                Object res = h.handle(r);
                out = res instanceof Reply || res instanceof Raw ? res : new Reply(0, "成功", res);
            }
        } catch (Fail f) {
            out = new Reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Reply(500, "服务器错误: " + e, null);
        }
        Raw raw;
        if (out instanceof Raw) raw = (Raw) out;
        else {
            Reply rep = (Reply) out;
            // a JsonObject keeps "data": null, which callers read with getString("data")
            com.google.gson.JsonObject env = new com.google.gson.JsonObject();
            env.addProperty("code", rep.code);
            env.addProperty("msg", rep.msg);
            if (rep.code != 0) env.addProperty("desc", rep.msg);
            env.add("data", GSON.toJsonTree(rep.data));
            raw = new Raw("application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = key(ex.getRequestURI().getPath());
        r.token = ex.getRequestHeaders().getFirst("token");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = readAll(in); }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else if (type.contains("json")) r.body = new String(body, StandardCharsets.UTF_8);
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;   // past the boundary and its CRLF
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) { r.files.put(name, content); r.fileNames.put(name, file); }
            else if (name != null) r.p.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Stores an uploaded file and answers the URL it is served back at. */
    String saveUpload(byte[] bytes, String fileName) {
        String name = (store.seq++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.uploads.put(name, bytes);
        return baseUrl() + "upload/" + name;
    }

    static Raw page(String title, String body) {
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("czapp.port", 8080);
        AppServer s = start(port);
        System.out.println("[server] listening on " + s.baseUrl());
    }

    static String mime(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }
}
