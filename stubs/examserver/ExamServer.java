/*
 * Stand-in for the app's REST server, which can't be had. A small working replacement on the JDK's own
 * HTTP server: form-encoded POSTs under /api/..., multipart uploads, and GET (with Range) for files under
 * /files/. Every answer is JSON {"State":..,"Msg":..,"Data":..} with the field names the app's beans read.
 * State 1 is success; -1 is a stale or unknown token (BaseTopActivity.tokenInvalid); other negative
 * values are the ones the app's callers test (-3/-4 wrong password, -5 no such account, -53 no
 * question), 0 a refusal with a message.
 * It keeps its accounts, answers and the rest in memory; the data set is ExamData.
 *
 *   ExamServer server = ExamServer.start(0);   // 0 = any free port on 127.0.0.1
 *   server.url();                              // "http://127.0.0.1:PORT/"
 *   ExamServer.lastSmsCode("13800000000");     // the SMS code it "sent" last to a phone
 *   server.stop();
 *   java -cp <classes>:<jackson jars> examserver.ExamServer [port]
 */
package examserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ExamServer {

    /** One endpoint: returns the Data part of a successful answer, or throws Reject. */
    interface Route {
        Object handle(Call c) throws Exception;
    }

    /** A refused request: its State, Msg and (rarely) Data. */
    static final class Reject extends Exception {
        final int state;
        final Object data;

        Reject(int state, String msg) {
            this(state, msg, null);
        }

        Reject(int state, String msg, Object data) {
            super(msg);
            this.state = state;
            this.data = data;
        }
    }

    /** An uploaded file of a multipart request. */
    static final class Part {
        String name, fileName, contentType;
        byte[] bytes;
    }

    /** What a request brings: path, form fields, headers, uploaded files, the caller. */
    final class Call {
        final String path;
        final Map<String, String> form = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        final HttpExchange ex;

        Call(String path, HttpExchange ex) {
            this.path = path;
            this.ex = ex;
        }

        String str(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String token() {
            String t = header("token");
            return t.isEmpty() ? str("token") : t;
        }

        /** The caller's account, anonymous or not; null when no token came. A stale token is -1. */
        ExamData.User viewer() throws Reject {
            String t = token();
            if (t.isEmpty()) {
                return null;
            }
            ExamData.User u = data.byToken.get(t);
            if (u == null) {
                throw new Reject(-1, "登录已失效，请重新登录");
            }
            data.visit(u);
            return u;
        }

        /** A logged-in account (UserLoginState 100); anything else is -1. */
        ExamData.User user() throws Reject {
            ExamData.User u = viewer();
            if (u == null || u.anonymous) {
                throw new Reject(-1, "请先登录");
            }
            return u;
        }

        /** Absolute URL of a path on this server. */
        String url(String rel) {
            return ExamServer.this.url() + rel;
        }
    }

    private static final Map<String, ExamServer> RUNNING = new LinkedHashMap<>();
    static final ObjectMapper JSON = new ObjectMapper();

    final ExamData data = new ExamData();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    private ExamServer() {
        AccountRoutes.register(this);
        StudyRoutes.register(this);
        ShopRoutes.register(this);
    }

    void on(String path, Route route) {
        routes.put("/api/" + path, route);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ExamServer start(int port) throws IOException {
        ExamServer s = new ExamServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "examserver");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        synchronized (RUNNING) {
            RUNNING.put(s.url(), s);
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(url());
        }
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code any running server made for this phone, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (RUNNING) {
            for (ExamServer s : RUNNING.values()) {
                String code = s.data.smsCodes.get(phone);
                if (code != null) {
                    return code;
                }
            }
        }
        return null;
    }

    /** The push token the app last sent (User/PushTokenCollect) for the account of this phone, or null. */
    public static String pushToken(String phone) {
        synchronized (RUNNING) {
            for (ExamServer s : RUNNING.values()) {
                ExamData.User u = s.data.byPhone.get(phone);
                if (u != null) {
                    return u.pushToken;
                }
            }
        }
        return null;
    }

    /** {version, forceUpdate, apk file} of the release published last, or null: the running version is the latest. */
    volatile String[] release;

    /**
     * Publishes a newer app release: AppVersion/Android and App/AboutUs offer it; its apk is served under files/.
     * A null version withdraws it.
     */
    public void publishRelease(String versionNo, boolean forceUpdate, byte[] apk) {
        if (versionNo == null) {
            release = null;
            return;
        }
        String name = "kaola-" + versionNo + ".apk";
        synchronized (data) {
            data.files.put(name, apk);
        }
        release = new String[]{versionNo, forceUpdate ? "1" : "0", name};
    }

    /** Sets when the mock exam begins (it lasts its time limit); sign-up is open until then. */
    public void scheduleMockExam(long beginMillis) {
        StudyRoutes.mockBegin = beginMillis;
    }

    public static void main(String[] args) throws IOException {
        ExamServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                sendFile(ex, path.substring("/files/".length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", JSON.writeValueAsBytes(reply(404, "没有这个接口", null)));
                return;
            }
            Call c = new Call(path, ex);
            readParams(c);
            Map<String, Object> out;
            try {
                Object result;
                synchronized (data) {
                    result = route.handle(c);
                }
                out = reply(1, "成功", result);
            } catch (Reject r) {
                out = reply(r.state, r.getMessage(), r.data);
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", JSON.writeValueAsBytes(reply(0, String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> reply(int state, String msg, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("State", state);
        m.put("Msg", msg);
        m.put("Data", payload);
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Serves a stored file; a "Range: bytes=N-" header gets 206 and the bytes from N on. */
    private void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (data) {
            bytes = data.files.get(URLDecoder.decode(name, "UTF-8"));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring(6, range.indexOf('-') < 0 ? range.length() : range.indexOf('-'));
            from = start.isEmpty() ? 0 : Math.min(Integer.parseInt(start.trim()), bytes.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(bytes, from, bytes.length);
        if (range != null) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, range != null ? 206 : 200, "application/octet-stream", part);
    }

    private static void readParams(Call c) throws IOException {
        String query = c.ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, c.form);
        }
        byte[] body = readAll(c.ex.getRequestBody());
        String type = c.header("Content-Type");
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), c.form);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: parts with a filename are files, the rest form fields. */
    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.bytes = content;
            if (p.fileName != null) {
                c.files.add(p);
            } else if (p.name != null) {
                c.form.put(p.name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        int i = line.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return line.substring(from, line.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object with its keys in the given order: m("A", 1, "B", "x"). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
