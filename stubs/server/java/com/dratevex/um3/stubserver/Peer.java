package com.dratevex.um3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Another user of the stub server (part of the stand-in server, for the start command's peer steps):
 * acts as a second copy of the app would, over the server's HTTP endpoints and its chat websocket.
 * It logs in by SMS code, fills a whole profile, sends or accepts friend requests, makes its invite
 * link and sends chat messages; what reaches its socket is printed to the server's log.
 */
public final class Peer {
    static final String CHANNEL = "{\"channel\":\"ChatChannel\"}";

    final String root;
    final String phone;
    final Function<String, String> codes;
    final OkHttpClient http = new OkHttpClient();
    String token;
    public String uuid;
    WebSocket socket;
    CountDownLatch subscribed;
    final Map<String, CountDownLatch> acks = new LinkedHashMap<>();

    /** root: the server's http://127.0.0.1:PORT/; codes: the last SMS code sent to a phone. */
    public Peer(String root, String phone, Function<String, String> codes) {
        this.root = root;
        this.phone = phone;
        this.codes = codes;
    }

    /** Logs in with the phone's SMS code and fills the profile; returns the peer's UUID. */
    public String logIn() throws IOException {
        call("POST", "v1/auth/send_otp", "phone_number", phone, "code", "+86");
        token = call("POST", "v1/auth/verify_otp", "phone_number", phone, "otp_code", codes.apply(phone)).get("token").getAsString();
        // The avatar goes to object storage first, as the app uploads it.
        String avatar = root + "um3/objects/peer-" + phone + ".png";
        Response put = http.newCall(new Request.Builder().url(avatar).put(RequestBody.create(png(), MediaType.get("image/png"))).build()).execute();
        put.close();
        String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        boolean even = (phone.charAt(phone.length() - 1) - '0') % 2 == 0;
        JsonArray target = new JsonArray();
        JsonObject english = new JsonObject();
        english.addProperty("code", "en");
        english.addProperty("language", "en");
        english.addProperty("level", "intermediate");
        target.add(english);
        JsonObject user = call("POST", "v1/users/fill", "fill_type", "guide", "nickname", "Peer " + tail,
                "gender", even ? "female" : "male", "birthday", "1998-05-" + (10 + Integer.parseInt(tail) % 18),
                "native_language", "zh", "target_language", target.toString(), "avatar", avatar,
                "country", "CN", "province", "CN-BJ", "city", "CN-BJ-1").getAsJsonObject("user");
        uuid = user.get("uuid").getAsString();
        return uuid;
    }

    /** A friend request to the user with that UUID, with the greeting. */
    public void request(String to, String greeting) throws IOException {
        JsonObject r = call("POST", "v1/friends/requests", "friend_uuid", to, "content", greeting, "source", "search");
        StubServer.log("peer " + phone + " sent a friend request to " + to + ": " + r.get("status").getAsString());
    }

    /** Accepts the pending request of the user with that UUID. */
    public void accept(String from) throws IOException {
        JsonArray list = call("GET", "v1/friends/requests_list").getAsJsonArray("friend_request_list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject r = list.get(i).getAsJsonObject();
            if (from.equals(r.getAsJsonObject("from_user").get("uuid").getAsString())) {
                call("POST", "v1/friends/requests_handle", "friend_request_id", r.get("friend_request_id").getAsString(), "status", "added");
                StubServer.log("peer " + phone + " accepted the request of " + from);
                return;
            }
        }
        StubServer.log("peer " + phone + " has no request from " + from);
    }

    /** The token of the peer's invite link, made by the server. */
    public String inviteToken() throws IOException {
        return call("POST", "v1/friends/invite_link").getAsJsonObject("invite_link").get("invite_token").getAsString();
    }

    /** Sends a text to the user with that UUID over the chat websocket and waits for the server's ack. */
    public void say(String to, String text) throws Exception {
        Long chat = chatId(to);
        if (chat == null) {
            StubServer.log("peer " + phone + " has no chat with " + to);
            return;
        }
        connect();
        String id = "peer-" + System.nanoTime();
        CountDownLatch ack = new CountDownLatch(1);
        acks.put(id, ack);
        JsonObject data = new JsonObject();
        data.addProperty("chat_id", chat);
        data.addProperty("m_type", "text");
        data.addProperty("content", text);
        data.addProperty("local_unique_id", id);
        data.addProperty("action", "chat");
        socket.send(frame("message", data.toString()));
        ack.await(10, TimeUnit.SECONDS);
    }

    /** The id of the peer's chat with the user with that UUID, or null when they have none. */
    public Long chatId(String to) throws IOException {
        JsonObject other = call("GET", "v1/users/detail", "uuid", to).getAsJsonObject("user");
        return other.get("chat_id") == null || other.get("chat_id").isJsonNull() ? null : other.get("chat_id").getAsLong();
    }

    /** Opens the peer's chat socket once and subscribes to the chat channel. */
    void connect() throws InterruptedException {
        if (socket != null) {
            return;
        }
        subscribed = new CountDownLatch(1);
        socket = http.newWebSocket(new Request.Builder().url(root + "ws").header("token", token).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                ws.send(frame("subscribe", null));
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                JsonObject f = JsonParser.parseString(text).getAsJsonObject();
                if (f.has("type") && "confirm_subscription".equals(f.get("type").getAsString())) {
                    subscribed.countDown();
                    return;
                }
                JsonObject m = f.getAsJsonObject("message");
                String action = m.get("action").getAsString();
                String id = m.getAsJsonObject("client_params").get("local_unique_id").isJsonNull() ? null
                        : m.getAsJsonObject("client_params").get("local_unique_id").getAsString();
                if ("ack".equals(action) && acks.containsKey(id)) {
                    acks.remove(id).countDown();
                    return;
                }
                StubServer.log("peer " + phone + " received " + action + ": " + m.get("data"));
            }
        });
        subscribed.await(10, TimeUnit.SECONDS);
    }

    /** A frame of the chat channel, as the app sends it: subscribe (data null) or message with its data. */
    public static String frame(String command, String data) {
        JsonObject f = new JsonObject();
        f.addProperty("command", command);
        f.addProperty("identifier", CHANNEL);
        if (data != null) {
            f.addProperty("data", data);
        }
        return f.toString();
    }

    /** One call of the app's API as the peer (its token with every call); answers the envelope's data. */
    JsonObject call(String method, String path, String... params) throws IOException {
        Request.Builder request = new Request.Builder();
        HttpUrl.Builder url = HttpUrl.get(root + "api/" + path).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = -2; i < params.length; i += 2) {
            String name = i < 0 ? "token" : params[i];
            String value = i < 0 ? token : params[i + 1];
            if (value == null) continue;
            if ("GET".equals(method)) url.addQueryParameter(name, value); else form.add(name, value);
        }
        request.url(url.build());
        if (!"GET".equals(method)) request.method(method, form.build());
        try (Response r = http.newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (body.get("code").getAsInt() != 0) {
                throw new IOException(path + ": " + body.get("message").getAsString());
            }
            return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        }
    }

    /** The avatar: a plain square in a colour of its own for each peer. */
    byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((phone.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
