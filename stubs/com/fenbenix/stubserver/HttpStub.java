package com.fenbenix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP server (api.voiceshare.example:8082), which can't be had. A POST
 * (multipart or form) stores each file under a temp folder and answers
 * {"code":200,"msg":"OK","data":{FIELD: URL}} with the URL where that file part is now served; a
 * GET of such a URL returns the file (or the byte range asked for). A part may answer one path
 * itself with on(path, route), a GET under a path prefix with onGet(prefix, route), or serve a local
 * file at a path with serve(path, file).
 */
public class HttpStub {

    /** Answers a POST to one path: its text fields, and its files as field name to URL. */
    public interface Route {
        String answer(Map<String, String> fields, Map<String, String> files) throws IOException;
    }

    /** Answers a GET under one path prefix: the path and its query fields. */
    public interface GetRoute {
        String answer(String path, Map<String, String> query) throws IOException;
    }

    private final HttpServer server;
    private final File dir;
    private final AtomicInteger count = new AtomicInteger();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, File> served = new ConcurrentHashMap<>();
    private final Map<String, GetRoute> getRoutes = new ConcurrentHashMap<>();

    HttpStub(InetAddress host, int port) throws IOException {
        dir = Files.createTempDirectory("stub-http").toFile();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base the app is pointed at (app.api.base). */
    public String base() {
        return "http://localhost:" + getPort();
    }

    /** path as it arrives, e.g. "/api3.0/yishuo/api_web/upload/voice_file_hash_check". */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** GETs whose path begins with prefix (e.g. a stood-in outside service's, FreeDataStub). */
    public void onGet(String prefix, GetRoute route) {
        getRoutes.put(prefix, route);
    }

    /** Serves a local file for GET at this path (e.g. a download the app fetches from a path of its own). */
    public void serve(String path, File file) {
        served.put(path, file);
    }

    /** The stored file behind a URL this server answered with. */
    public File file(String url) {
        return new File(dir, url.substring(url.lastIndexOf('/') + 1));
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                for (Map.Entry<String, GetRoute> e : getRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        Map<String, String> query = new LinkedHashMap<>();
                        readForm(String.valueOf(ex.getRequestURI().getRawQuery()), query);
                        String json = e.getValue().answer(path, query);
                        reply(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
                File f = served.getOrDefault(path, path.startsWith("/files/") ? file(path) : null);
                if (f != null && f.isFile()) {
                    send(ex, f);
                } else {
                    reply(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
            if (boundary.find()) {
                readMultipart(body, boundary.group(1), fields, files);
            } else {
                readForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            Route route = routes.get(path);
            String json = route != null ? route.answer(fields, files) : answer(files);
            reply(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** {"code":200,"msg":"OK","data":{...}} with the given data entries. */
    public static String answer(Map<String, String> data) {
        StringBuilder json = new StringBuilder("{\"code\":200,\"msg\":\"OK\",\"data\":{");
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (json.charAt(json.length() - 1) != '{') {
                json.append(',');
            }
            json.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return json.append("}}").toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void readMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, String> files)
            throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int head = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, head);
            int content = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            if (next < 0 || content < 4) {
                break;
            }
            String headers = new String(body, head, content - head, StandardCharsets.UTF_8);
            // the part's bytes end with the CRLF before the next delimiter
            byte[] bytes = Arrays.copyOfRange(body, content, next - 2);
            String name = param(headers, "name");
            String filename = param(headers, "filename");
            if (filename == null) {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                String stored = count.incrementAndGet() + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(dir, stored).toPath(), bytes);
                files.put(name, base() + "/files/" + stored);
            }
            at = next;
        }
    }

    /** name=value pairs joined by '&' (a form body or a query). */
    private static void readForm(String text, Map<String, String> fields) throws IOException {
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    /** The file, or the part a Range header asks for (DownLoadAudioService resumes a download with one). */
    private static void send(HttpExchange ex, File f) throws IOException {
        byte[] data = Files.readAllBytes(f.toPath());
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!range.matches()) {
            reply(ex, 200, type(f.getName()), data);
            return;
        }
        int from = Integer.parseInt(range.group(1));
        int to = range.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(range.group(2)), data.length - 1);
        if (from > to) {
            reply(ex, 416, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        reply(ex, 206, type(f.getName()), Arrays.copyOfRange(data, from, to + 1));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
