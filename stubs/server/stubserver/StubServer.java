/*
 * Stand-in for the app's server (the shop, health-service and points API under /bingo/api that
 * URLConfig names), for tests and local runs. Plain JDK HTTP server, state in memory.
 *
 * The core: HTTP, form and multipart parsing, the envelope the base classes read
 * ({"code":"success","data":...} or {"code":"<code>","message":"..."}), tokenId sessions (a path
 * under /bingo/api/verify/ with a missing or unknown tokenId answers 400005), uploaded files
 * (served back under /upload/), SMS codes (printed on the console, standing in for the SMS
 * gateway) and the users shared by every area.
 *
 * Areas: each top-level key of stubs/server/seed.json (read from the working directory, the
 * project root) names a class of this package that implements Area; it gets its part of the seed
 * and registers its routes with route(path, handler). A new area is a new class plus a new key.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One area of the server: registers its routes, given its part of the seed file. */
    public interface Area {
        void register(JsonObject seed);
    }

    /** Answers one path: returns the "data" (any object Gson writes, or null), or throws Fail. */
    public interface Handler {
        Object handle(Call call);
    }

    /** An error answer: {"code":code,"message":message}. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer sent as it is instead of the envelope (e.g. an H5 page). */
    public static class Page {
        final String type;
        final String text;

        public Page(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /** One request: its form fields (query, url-encoded or multipart) and its uploaded files. */
    public static class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> files = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        /** The field, or a Fail with the message when it is missing or empty. */
        public String need(String name, String message) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail("400001", message);
            }
            return value;
        }

        /** The address where the file uploaded in this field is served, or null. */
        public String file(String name) {
            return files.get(name);
        }

        /** The user of the tokenId sent, or null. */
        public User user() {
            return sessions.get(params.get("tokenId"));
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Map<String, Handler> routes = new HashMap<>();
    private static final List<User> users = new ArrayList<>();
    private static final Map<String, User> sessions = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, String> uploadTypes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        // The addresses the seed gives (pictures, pages) are built on ccb.server.
        System.setProperty("ccb.server", "http://localhost:" + args[0]);
        start(Integer.parseInt(args[0]));
    }

    /** Starts the server once in this JVM, on the port of the system property ccb.server. */
    public static synchronized void ensureStarted() throws IOException {
        if (server == null) {
            start(URI.create(System.getProperty("ccb.server")).getPort());
        }
    }

    private static synchronized void start(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = new FileInputStream("stubs/server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String area : seed.keySet()) {
            try {
                ((Area) Class.forName("stubserver." + area).getDeclaredConstructor().newInstance()).register(seed.getAsJsonObject(area));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no area class for seed key " + area, e);
            }
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                synchronized (StubServer.class) {
                    answer(exchange);
                }
            }
        });
        server.start();
        System.out.println("[StubServer] listening on port " + port);
    }

    public static synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- shared state ----

    /** Adds a user, giving it an id, a share code and a card number where it has none. */
    public static synchronized User addUser(User user) {
        if (user.id == 0) {
            user.id = users.size() + 1;
        }
        while (user.shareCode == null || userByShareCode(user.shareCode) != null) {
            user.shareCode = String.format("%06X", random.nextInt(0x1000000));
        }
        if (user.cardNumber == null) {
            user.cardNumber = String.format("6688%08d", user.id);
        }
        users.add(user);
        return user;
    }

    public static synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public static synchronized User userByShareCode(String shareCode) {
        for (User user : users) {
            if (user.shareCode.equals(shareCode)) {
                return user;
            }
        }
        return null;
    }

    /** Opens a session for the user and returns its new tokenId. */
    public static synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** Makes a fresh code for the mobile and "sends" it: the console stands in for the SMS gateway. */
    public static synchronized void sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + ": " + code);
    }

    /** The last code sent to the mobile and not yet used (what the user reads on the phone). */
    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Uses up the mobile's code, or throws a Fail when the code is not the one sent. */
    public static synchronized void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail("400002", "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    // ---- HTTP ----

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] upload = uploads.get(path);
        if (upload != null) {
            send(exchange, 200, uploadTypes.get(path), upload);
            return;
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, "application/json;charset=utf-8", error("404", "接口不存在"));
            return;
        }
        byte[] body;
        try {
            Call call = parse(exchange);
            if (path.startsWith("/bingo/api/verify/") && call.user() == null) {
                throw new Fail("400005", "登录已失效，请重新登录");
            }
            Object data = handler.handle(call);
            if (data instanceof Page) {
                send(exchange, 200, ((Page) data).type, ((Page) data).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", "success");
            envelope.add("data", GSON.toJsonTree(data));
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        } catch (Fail fail) {
            body = error(fail.code, fail.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=utf-8", error("500", "服务器出错"));
            return;
        }
        send(exchange, 200, "application/json;charset=utf-8", body);
    }

    private static byte[] error(String code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        readForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), host, call);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void readForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    /** Splits a multipart/form-data body: text parts become fields, file parts are stored. */
    private static void readMultipart(byte[] body, String boundary, String host, Call call) {
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int headStart = at + delimiter.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + delimiter, headEnd);
            String head = text.substring(headStart, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            if (name.find()) {
                if (filename.find()) {
                    Matcher partType = PART_TYPE.matcher(head);
                    call.files.put(name.group(1), store(content, partType.find()
                            ? partType.group(1).trim() : "application/octet-stream", filename.group(1), host));
                } else {
                    call.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    /** Serves the bytes as they are at the path (pictures of the seed data). */
    public static synchronized void serveFile(String path, String type, byte[] content) {
        uploads.put(path, content);
        uploadTypes.put(path, type);
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    private static String store(byte[] content, String type, String filename, String host) {
        int dot = filename.lastIndexOf('.');
        String path = "/upload/" + (uploads.size() + 1) + (dot < 0 ? "" : filename.substring(dot));
        uploads.put(path, content);
        uploadTypes.put(path, type);
        return "http://" + host + path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
