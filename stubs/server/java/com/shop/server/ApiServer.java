/*
 * Stand-in for the app's API server (not the real service): a small JDK HTTP server on loopback
 * with in-memory state seeded from the seed*.json files beside it. It answers what the app's
 * models send: POST with a JSON body of strings, answer {"code":int,"msg":"...","data":...}.
 * Code 0 is success, 1 a message the app toasts, 2 "log in again". It does not check the sign.
 */
package com.shop.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each API class adds its endpoints in the constructor. serve then tries a raw route, then a JSON
 * route run while holding the store's lock, then a stored file under files/, and otherwise answers
 * 404. A RuntimeException from a handler becomes status 500 with code 1, and page slices lists for
 * paged answers.
 */
public class ApiServer {

    /** One endpoint: takes the request body, answers the whole JSON reply. */
    public interface Handler {
        String handle(JSONObject request, Store store);
    }

    /** Raw endpoint (uploads): takes the body bytes and content type. */
    public interface RawHandler {
        String handle(byte[] body, String contentType, Store store);
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, RawHandler> rawRoutes = new HashMap<>();
    private HttpServer server;

    public ApiServer() {
        AccountApi.register(this);
        UploadApi.register(this);
        ProfileApi.register(this);
        WalletApi.register(this);
        MineApi.register(this);
        CarApi.register(this);
        BookingApi.register(this);
        TripsApi.register(this);
        ReturnApi.register(this);
        StaffApi.register(this);
    }

    /** Paths are kept without their leading slash: "api/x" and "/api/x" are one endpoint. */
    public void route(String path, Handler handler) {
        routes.put(strip(path), handler);
    }

    public void rawRoute(String path, RawHandler handler) {
        rawRoutes.put(strip(path), handler);
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getPath());
        byte[] body = readAll(exchange.getRequestBody());
        String answer;
        int status = 200;
        try {
            RawHandler raw = rawRoutes.get(path);
            Handler handler = routes.get(path);
            if (raw != null) {
                answer = raw.handle(body, exchange.getRequestHeaders().getFirst("Content-Type"), store);
            } else if (handler != null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JSONObject request = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
                synchronized (store) {
                    answer = handler.handle(request, store);
                }
            } else if (path.startsWith("files/") && store.files.containsKey(path)) {
                byte[] file = store.files.get(path);
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            } else {
                status = 404;
                answer = fail("no such endpoint: " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = fail(String.valueOf(e));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** {page:{pageNumber,pageSize,total,pageCount}, list} of the page asked for. */
    static JSONObject page(List<JSONObject> all, JSONObject request) {
        int number = Math.max(1, request.getIntValue("pageNumber"));
        int size = request.getIntValue("pageSize") > 0 ? request.getIntValue("pageSize") : 10;
        JSONObject page = new JSONObject(true);
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("total", all.size());
        page.put("pageCount", (all.size() + size - 1) / size);
        JSONObject answer = new JSONObject(true);
        answer.put("page", page);
        answer.put("list", new JSONArray(new ArrayList<Object>(
                all.subList(Math.min(all.size(), (number - 1) * size), Math.min(all.size(), number * size)))));
        return answer;
    }

    public static String ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        answer.put("msg", "成功");
        answer.put("data", data == null ? new JSONObject() : data);
        return answer.toJSONString();
    }

    public static String fail(String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer.toJSONString();
    }

    public static String relogin() {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 2);
        answer.put("msg", "登录已失效，请重新登录");
        return answer.toJSONString();
    }

    /** Starts the server alone: the port is the first argument, or 8080. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = new ApiServer();
        System.out.println("stand-in API server at " + server.start(port));
    }
}
