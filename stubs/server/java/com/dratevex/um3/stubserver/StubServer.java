package com.dratevex.um3.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's own server (stub server), on loopback with its state in memory (Store).
 * Paths under /api/ are the app's endpoints (Api); the websocket upgrade goes to ChatHub; any other
 * path is object storage: a PUT (or a multipart upload) keeps the body under its path
 * (bucket/key), a GET serves it back.
 * Run alone: mvn -B -q test-compile exec:java@server [-Dexec.args=PORT] (default 8080).
 */
public final class StubServer extends okhttp3.mockwebserver.Dispatcher implements Closeable {
    final MockWebServer server = new MockWebServer();
    final Store store = new Store();
    final ChatHub hub = new ChatHub(store);
    Api api;
    final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    volatile long lastAnswered;

    private StubServer() {
    }

    /** Starts the server on a loopback port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.server.setDispatcher(s);
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        s.api = new Api(s.store, new Data(), s.root());
        s.api.hub = s.hub;
        return s;
    }

    /** http://127.0.0.1:PORT/ : object storage and the websocket live here. */
    public String root() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The app's API base URL (ApiHelper.baseUrl), ending in '/'. */
    public String baseUrl() {
        return root() + "api/";
    }

    /** The last SMS code sent to a phone number (also printed to the log). */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public Store store() {
        return store;
    }

    public ChatHub hub() {
        return hub;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    /** Milliseconds since the last request was answered; 0 while one is being answered. */
    public long idleMillis() {
        return busy.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        busy.incrementAndGet();
        try {
            return answer(request);
        } finally {
            lastAnswered = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String token = url.queryParameter("token");
            return new MockResponse().withWebSocketUpgrade(hub.upgrade(token != null ? token : request.getHeader("token")));
        }
        if (path.startsWith("/api/")) {
            Map<String, String> params = params(request, url);
            log(method + " " + path + " " + params);
            synchronized (store) {
                return api.handle(method, path.substring("/api/".length()), params);
            }
        }
        String key = String.join("/", url.pathSegments());
        synchronized (store) {
            String upload = url.queryParameter("uploadId");
            if ("POST".equals(method) && url.queryParameterNames().contains("uploads")) {
                upload = store.newToken();
                store.uploads.put(upload, new java.util.TreeMap<>());
                return xml("InitiateMultipartUploadResult", "<Key>" + key + "</Key><UploadId>" + upload + "</UploadId>");
            }
            if (upload != null && !store.uploads.containsKey(upload)) {
                return xml("Error", "<Code>NoSuchUpload</Code>").setResponseCode(404);
            }
            if ("PUT".equals(method) && upload != null) {
                byte[] part = request.getBody().readByteArray();
                store.uploads.get(upload).put(Integer.parseInt(url.queryParameter("partNumber")), part);
                return new MockResponse().setHeader("ETag", etag(part));
            }
            if ("DELETE".equals(method) && upload != null) {
                store.uploads.remove(upload);
                return new MockResponse().setResponseCode(204);
            }
            if ("PUT".equals(method) || "POST".equals(method)) {
                Store.StoredObject o = new Store.StoredObject();
                o.contentType = request.getHeader("Content-Type");
                if (upload != null) {
                    Buffer all = new Buffer();
                    for (byte[] part : store.uploads.remove(upload).values()) {
                        all.write(part);
                    }
                    o.bytes = all.readByteArray();
                } else {
                    o.bytes = request.getBody().readByteArray();
                }
                store.objects.put(key, o);
                log("stored object " + key + " (" + o.bytes.length + " bytes)");
                return upload == null ? new MockResponse().setHeader("ETag", etag(o.bytes))
                        : xml("CompleteMultipartUploadResult", "<Location>" + root() + key + "</Location><Key>" + key + "</Key><ETag>" + etag(o.bytes) + "</ETag>");
            }
            Store.StoredObject o = store.objects.get(key);
            if (o == null) {
                return new MockResponse().setResponseCode(404);
            }
            // DownloadApi resumes with "RANGE: bytes=<length on disk>-"
            String range = request.getHeader("Range");
            boolean ranged = range != null && range.matches("bytes=\\d+-");
            int from = ranged ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
            if (from > o.bytes.length) {
                return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + o.bytes.length);
            }
            MockResponse r = new MockResponse().setBody(new Buffer().write(o.bytes, from, o.bytes.length - from));
            if (ranged) {
                r.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + (o.bytes.length - 1) + "/" + o.bytes.length);
            }
            return o.contentType == null ? r : r.setHeader("Content-Type", o.contentType);
        }
    }

    static String etag(byte[] bytes) {
        return "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"";
    }

    /** An object-storage answer in XML (multipart upload). */
    static MockResponse xml(String root, String inner) {
        return new MockResponse().setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">" + inner + "</" + root + ">");
    }

    /** Query parameters, then form fields or the fields of a JSON body; JSON values as JSON text. */
    static Map<String, String> params(RecordedRequest request, HttpUrl url) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            p.put(name, url.queryParameter(name));
        }
        String type = String.valueOf(request.getHeader("Content-Type"));
        String body = request.getBody().readUtf8();
        if (type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
            }
        } else if (type.contains("form") && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                p.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        return p;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + s.baseUrl());
        Thread.currentThread().join();
    }
}
