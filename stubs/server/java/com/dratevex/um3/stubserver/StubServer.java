package com.dratevex.um3.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stand-in for the app's own server (stub server), on loopback with its state in memory (Store).
 * Paths under /api/ are the app's endpoints (Api); the websocket upgrade goes to ChatHub; any other
 * path is object storage: a PUT (or a multipart upload) keeps the body under its path
 * (bucket/key), a GET serves it back. Object storage is also served over HTTPS on a second port,
 * mediaRoot(), as a real one is, and the media links handed out point there: the app rewrites
 * media links to https before it loads them.
 * Run alone: mvn -B -q test-compile exec:java@server [-Dexec.args=PORT] (default 8080).
 */
public final class StubServer extends okhttp3.mockwebserver.Dispatcher implements Closeable {
    /**
     * Stand-in for the stub's CA installed on the phone: a CA and a certificate for 127.0.0.1 and
     * localhost, made at start, which the JVM's default trust (the device's) then holds besides the
     * usual CAs: OkHttp's default trust manager, HttpsURLConnection (Glide, ExoPlayer) and the
     * object-storage SDK alike.
     */
    static final HandshakeCertificates TLS = deviceTrusts();
    final MockWebServer server = new MockWebServer();
    final MockWebServer media = new MockWebServer();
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
        s.media.useHttps(TLS.sslSocketFactory(), false);
        s.media.setDispatcher(s);
        s.media.start(InetAddress.getByName("127.0.0.1"), 0);
        s.hub.media = s.mediaRoot();
        s.api = new Api(s.store, new Data(), s.root(), s.mediaRoot());
        s.api.hub = s.hub;
        return s;
    }

    static HandshakeCertificates deviceTrusts() {
        // One CA and certificate in the JVM: each copy of this class (the start command's, and one
        // per Robolectric class loader) takes them from the JVM's properties once made.
        Object[] held = (Object[]) System.getProperties().get("um3.stub.tls");
        if (held == null) {
            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).commonName("um3 stub CA").build();
            HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1")
                    .addSubjectAlternativeName("localhost").signedBy(ca).build();
            held = new Object[]{cert.keyPair(), cert.certificate(), ca.certificate()};
            trust(ca.certificate());
            System.getProperties().put("um3.stub.tls", held);
        }
        HeldCertificate cert = new HeldCertificate((KeyPair) held[0], (X509Certificate) held[1]);
        return new HandshakeCertificates.Builder().heldCertificate(cert, (X509Certificate) held[2]).build();
    }

    /** The device's trust: the JVM's CAs and the stub's, for new trust managers and the defaults. */
    static void trust(X509Certificate ca) {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
                trusted.load(in, "changeit".toCharArray());
            }
            trusted.setCertificateEntry("um3-stub-ca", ca);
            File file = File.createTempFile("um3-stub-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trusted.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(trusted);
            SSLContext device = SSLContext.getInstance("TLS");
            device.init(null, factory.getTrustManagers(), null);
            SSLContext.setDefault(device);
            HttpsURLConnection.setDefaultSSLSocketFactory(device.getSocketFactory());
            // The JDK's TLS sets up its named groups now, before Robolectric puts Conscrypt first
            // among the JVM's providers (after that, the JDK's fail to set up).
            device.createSSLEngine();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** http://127.0.0.1:PORT/ : object storage and the websocket live here. */
    public String root() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** https://127.0.0.1:PORT/ : the same object storage over HTTPS; the media links handed out point here. */
    public String mediaRoot() {
        return "https://127.0.0.1:" + media.getPort() + "/";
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
        media.shutdown();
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
            log("served object " + key + " over " + url.scheme());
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
