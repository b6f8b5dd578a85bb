// Stand-in for the Grass app's backend server (ApiConfig.baseUrl + "/xxx/yyy.do"): answers every path of com.garlelia.netapi from an in-memory Store.
package com.garlelia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on a loopback port. Form posts, multipart uploads and GETs; every answer is
 * {"status":"success","data":...} or {"status":"XxxException","code":"...","message":"..."}.
 */
public class BackendServer {

    /** A route: computes the data of a success answer, or throws a Refusal. */
    interface Route {
        Object handle(Req req) throws Refusal;
    }

    /** An error answer: status (an exception name), code and message. */
    static class Refusal extends Exception {
        final String status, code;
        Refusal(String status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Fields a route puts at the top of the answer instead of in "data" (PreferenceVOInfo's "list"). */
    static class TopLevel extends LinkedHashMap<String, Object> {
    }

    static Refusal refuse(String status, String code, String message) {
        return new Refusal(status, code, message);
    }

    /** One request: its form fields (query, urlencoded or multipart), uploaded files and cookies. */
    static class Req {
        final Store store;
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final List<String> setCookies = new ArrayList<>();

        Req(Store store) {
            this.store = store;
        }

        String get(String name) {
            return form.get(name);
        }

        String need(String name) throws Refusal {
            String v = form.get(name);
            if (v == null) throw refuse("ParameterException", "1002", "缺少参数 " + name);
            return v;
        }

        long getLong(String name, long def) {
            try {
                return Long.parseLong(form.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        int getInt(String name, int def) {
            return (int) getLong(name, def);
        }

        /** The logged-in user of the session cookies, or null. */
        Store.User viewer() {
            Store.Session s = store.sessions.get(cookies.get("session_id"));
            if (s == null || !String.valueOf(s.uid).equals(cookies.get("uid")) || !s.token.equals(cookies.get("token"))) {
                return null;
            }
            return store.users.get(s.uid);
        }

        /** The logged-in user; refused when there is no session. */
        Store.User user() throws Refusal {
            Store.User u = viewer();
            if (u == null) throw refuse("NotLoginException", "1001", "请先登录");
            return u;
        }

        Store.User target(String name) throws Refusal {
            Store.User u = store.users.get(getLong(name, -1));
            if (u == null) throw refuse("UserNotExistException", "2101", "用户不存在");
            return u;
        }

        Store.Share share(String name) throws Refusal {
            Store.Share s = store.shares.get(get(name));
            if (s == null || !store.canSee(viewer(), s)) throw refuse("ShareNotExistException", "3001", "心得不存在");
            return s;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Starts the stand-in on 127.0.0.1:port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        AccountRoutes.register(backend);
        ShareRoutes.register(backend);
        UserRoutes.register(backend);
        TagRoutes.register(backend);
        ProfileRoutes.register(backend);
        InventoryRoutes.register(backend);
        NoticeRoutes.register(backend);
        backend.loadStaticData();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.executor = Executors.newCachedThreadPool();
        backend.server.setExecutor(backend.executor);
        backend.server.start();
        return backend;
    }

    /** The backend's reference data (static_data.txt beside this class): type, name, sub-items per line. */
    private void loadStaticData() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("static_data.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 2 && !fields[0].startsWith("#")) {
                    store.putStaticData(fields[0], fields[1], Arrays.copyOfRange(fields, 2, fields.length));
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(ShareRoutes.PICTURE_PREFIX) && store.pictures.containsKey(path)) {
                byte[] bytes = store.pictures.get(path);
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, bytes);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    Object data = route.handle(req);
                    answer.put("status", "success");
                    answer.put("message", "");
                    if (data instanceof TopLevel) {
                        answer.putAll((TopLevel) data);
                    } else {
                        answer.put("data", data);
                    }
                } catch (Refusal r) {
                    answer.put("status", r.status);
                    answer.put("code", r.code);
                    answer.put("message", r.getMessage());
                }
            }
            for (String c : req.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req(store);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query, req.form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.form);
        }
        List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) req.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return req;
    }

    private static void parseUrlEncoded(String s, Map<String, String> form) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int partStart = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) {
                    req.files.put(name, content);
                } else {
                    req.form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    Gson gson() {
        return gson;
    }
}
