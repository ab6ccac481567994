package com.dratevex.um3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The websocket side of the stub server (stand-in for the app's chat server): keeps the open
 * sockets per user token (the "token" query parameter or header of the upgrade request) and speaks the app's ActionCable-style
 * protocol on ChatChannel: a message goes to the receiver ("chat", text translated into the
 * language the receiver reads the chat in) and is acknowledged to the sender ("ack", or the
 * unfriended notice when they are no longer friends);
 * history is kept for "sync" from a cursor; "read_chat" and "unread_count" keep unread counts;
 * "translate" streams a stand-in translation in chunks ("translating", then "translated");
 * "audio" makes a stand-in voice: a short WAV computed from the text, kept in object storage.
 */
public class ChatHub extends WebSocketListener {
    /** The code of an answer to a message sent to someone who is no longer a friend. */
    static final int NOT_FRIENDS = 40003;
    static final int SYNC_BATCH = 50;

    final Store store;
    /** Object storage over HTTPS (StubServer.mediaRoot), where the voices are served. */
    String media;
    final Map<String, Set<WebSocket>> sockets = new HashMap<>();
    final Map<WebSocket, String> tokens = new ConcurrentHashMap<>();
    /** Every message sent, in id order (ids are the sync cursor). */
    final List<JsonObject> messages = new ArrayList<>();
    /** uuid -> chat id -> messages not yet read. */
    final Map<String, Map<Long, Integer>> unread = new HashMap<>();
    long nextMessageId = 1;

    public ChatHub(Store store) {
        this.store = store;
    }

    /**
     * The listener of one upgrade: MockWebServer hands the server side of a socket a request
     * without the path and query, so this one tells the hub the token, then passes every event on.
     */
    WebSocketListener upgrade(String token) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                tokens.put(socket, String.valueOf(token));
                ChatHub.this.onOpen(socket, response);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                ChatHub.this.onMessage(socket, text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                ChatHub.this.onMessage(socket, bytes);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                ChatHub.this.onClosing(socket, code, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                ChatHub.this.onFailure(socket, t, response);
            }
        };
    }

    /** The token a socket was opened with. */
    public String token(WebSocket socket) {
        return tokens.get(socket);
    }

    /** The open sockets of a token (a copy, empty when none). */
    public synchronized Set<WebSocket> socketsOf(String token) {
        Set<WebSocket> s = sockets.get(token);
        return s == null ? Set.of() : Set.copyOf(s);
    }

    /** The open sockets of a user, over each of their login tokens. */
    Set<WebSocket> socketsOfUser(String uuid) {
        Set<WebSocket> all = new HashSet<>();
        for (Map.Entry<String, String> e : store.uuidByToken.entrySet()) {
            if (e.getValue().equals(uuid)) all.addAll(socketsOf(e.getKey()));
        }
        return all;
    }

    @Override
    public synchronized void onOpen(WebSocket socket, Response response) {
        sockets.computeIfAbsent(token(socket), k -> new CopyOnWriteArraySet<>()).add(socket);
    }

    synchronized void drop(WebSocket socket) {
        String token = tokens.remove(socket);
        Set<WebSocket> s = token == null ? null : sockets.get(token);
        if (s != null) {
            s.remove(socket);
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        drop(socket);
        socket.close(code, null);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        drop(socket);
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        String identifier = str(frame, "identifier");
        synchronized (store) {
            JsonObject user = store.userByToken(token(socket));
            if (user == null) {
                socket.close(4001, "unauthorized");
                return;
            }
            if ("subscribe".equals(str(frame, "command"))) {
                JsonObject confirm = new JsonObject();
                confirm.addProperty("identifier", identifier);
                confirm.addProperty("type", "confirm_subscription");
                socket.send(confirm.toString());
                return;
            }
            JsonObject data = JsonParser.parseString(str(frame, "data")).getAsJsonObject();
            StubServer.log("ws " + str(user, "uuid") + " " + data);
            action(socket, identifier, user, data);
        }
    }

    void action(WebSocket socket, String identifier, JsonObject user, JsonObject data) {
        String me = str(user, "uuid");
        String localId = str(data, "local_unique_id");
        switch (String.valueOf(str(data, "action"))) {
            case "chat": {
                Store.Chat chat = store.chats.get(data.get("chat_id").getAsLong());
                if (chat == null || !(me.equals(chat.a) || me.equals(chat.b))) {
                    reply(socket, identifier, "ack", 404, null, "No such chat", localId);
                    return;
                }
                String other = chat.other(me);
                if (!store.areFriends(me, other)) {
                    JsonObject notice = new JsonObject();
                    notice.addProperty("chat_id", chat.id);
                    notice.addProperty("request_id", localId);
                    notice.addProperty("timestamp", System.currentTimeMillis());
                    reply(socket, identifier, "ack", NOT_FRIENDS, notice, "You are not friends", localId);
                    return;
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", nextMessageId++);
                m.addProperty("chat_id", chat.id);
                m.addProperty("content", str(data, "content"));
                m.addProperty("created_at", System.currentTimeMillis());
                m.addProperty("m_type", str(data, "m_type"));
                m.addProperty("receiver_uuid", other);
                m.addProperty("request_id", localId);
                m.addProperty("sender_uuid", me);
                m.addProperty("status", "sent");
                m.addProperty("global_id", UUID.randomUUID().toString());
                // A text can be read out in the reader's language (its features say audio).
                m.addProperty("voice_enabled", "text".equals(str(data, "m_type")));
                m.addProperty("translatable", "text".equals(str(data, "m_type")));
                if ("text".equals(str(data, "m_type"))) {
                    // Text comes translated into the language the receiver reads the chat in.
                    JsonObject language = readingLanguage(store.userByUuid(other), chat.id);
                    m.addProperty("translation", translate(str(data, "content"), str(language, "code")));
                    m.add("trans_language", language);
                }
                if ("image".equals(str(data, "m_type"))) {
                    // The picture's object key (in the app info's bucket, um3) as object storage serves it.
                    String key = String.valueOf(str(data, "content"));
                    JsonObject append = new JsonObject();
                    for (String k : new String[]{"url", "thumb_url", "medium_url"}) {
                        append.addProperty(k, key.contains("://") ? key : media + "um3/" + key);
                    }
                    m.add("append", append);
                }
                messages.add(m);
                unread.computeIfAbsent(other, k -> new HashMap<>()).merge(chat.id, 1, Integer::sum);
                reply(socket, identifier, "ack", 0, m, "", localId);
                if ("text".equals(str(data, "m_type"))) {
                    // The sender's row waits in "translating": its translation follows the ack.
                    stream(socket, identifier, user, m, localId);
                }
                JsonObject receiver = store.userByUuid(other);
                for (WebSocket s : socketsOfUser(other)) {
                    reply(s, identifier, "chat", 0, m, "", null);
                }
                StubServer.log("message " + m.get("id") + " from " + me + " to " + (receiver == null ? other : str(receiver, "uuid")) + ": " + str(m, "content"));
                return;
            }
            case "sync": {
                long last = data.has("last_sync_id") && !data.get("last_sync_id").isJsonNull() ? data.get("last_sync_id").getAsLong() : 0;
                JsonArray batch = new JsonArray();
                long next = last;
                for (JsonObject m : messages) {
                    long id = m.get("id").getAsLong();
                    if (id > last && batch.size() < SYNC_BATCH && (me.equals(str(m, "sender_uuid")) || me.equals(str(m, "receiver_uuid")))) {
                        batch.add(m);
                        next = id;
                    }
                }
                JsonObject sync = new JsonObject();
                sync.addProperty("next_sync_id", next);
                sync.add("messages", batch);
                sync.addProperty("unread_count", totalUnread(me));
                sync.addProperty("local_unique_id", localId);
                reply(socket, identifier, "sync", 0, sync, "", localId);
                return;
            }
            case "read_chat": {
                JsonObject read = new JsonObject();
                JsonArray success = new JsonArray();
                JsonArray failed = new JsonArray();
                for (String id : String.valueOf(str(data, "chat_ids")).split(",")) {
                    Store.Chat chat = id.matches("\\d+") ? store.chats.get(Long.parseLong(id)) : null;
                    if (chat != null && (me.equals(chat.a) || me.equals(chat.b))) {
                        unread.computeIfAbsent(me, k -> new HashMap<>()).put(chat.id, 0);
                        success.add(chat.id);
                        StubServer.log("chat " + chat.id + " read by " + me + " (read receipt for " + chat.other(me) + ")");
                    } else {
                        failed.add(id);
                    }
                }
                read.add("failed", failed);
                read.add("success", success);
                reply(socket, identifier, "read_chat", 0, read, "", localId);
                return;
            }
            case "unread_count": {
                JsonArray counts = new JsonArray();
                for (Store.Chat chat : store.chats.values()) {
                    if (me.equals(chat.a) || me.equals(chat.b)) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", chat.id);
                        c.addProperty("unread_count", unread.getOrDefault(me, Map.of()).getOrDefault(chat.id, 0));
                        counts.add(c);
                    }
                }
                reply(socket, identifier, "unread_count", 0, counts, "", localId);
                return;
            }
            case "translate": {
                JsonObject m = message(me, data);
                if (m == null) {
                    reply(socket, identifier, "translated", 404, null, "No such message", localId);
                    return;
                }
                m.addProperty("translation", stream(socket, identifier, user, m, localId));
                return;
            }
            case "audio": {
                JsonObject m = message(me, data);
                if (m == null) {
                    reply(socket, identifier, "audio", 404, null, "No such message", localId);
                    return;
                }
                String text = str(m, "translation") != null ? str(m, "translation") : String.valueOf(str(m, "content"));
                String key = "audio/" + m.get("id").getAsString() + ".wav";
                Store.StoredObject o = new Store.StoredObject();
                o.bytes = wav(text);
                o.contentType = "audio/wav";
                store.objects.put(key, o);
                String audioUrl = media + key;
                m.addProperty("audio_url", audioUrl);
                JsonObject audio = new JsonObject();
                audio.addProperty("chat_id", m.get("chat_id").getAsLong());
                audio.addProperty("message_id", m.get("id").getAsLong());
                audio.addProperty("audio_url", audioUrl);
                audio.addProperty("request_id", str(m, "request_id"));
                reply(socket, identifier, "audio", 0, audio, "", localId);
                return;
            }
            default:
                reply(socket, identifier, str(data, "action"), 400, null, "Unknown action", localId);
        }
    }

    /** The message named by message_id, in a chat of this user. */
    JsonObject message(String me, JsonObject data) {
        if (!data.has("message_id")) {
            return null;
        }
        long id = data.get("message_id").getAsLong();
        for (JsonObject m : messages) {
            if (m.get("id").getAsLong() == id && (me.equals(str(m, "sender_uuid")) || me.equals(str(m, "receiver_uuid")))) {
                return m;
            }
        }
        return null;
    }

    int totalUnread(String uuid) {
        int total = 0;
        for (int n : unread.getOrDefault(uuid, Map.of()).values()) {
            total += n;
        }
        return total;
    }

    /** The language a user reads a chat in: their chat setting, else their native language. */
    JsonObject readingLanguage(JsonObject user, long chatId) {
        Store.Chat chat = store.chats.get(chatId);
        JsonObject settings = chat == null ? null : chat.settings.get(str(user, "uuid"));
        JsonElement nativeLanguage = user.get("native_language");
        String code = settings == null ? null : str(settings, "trans_language");
        if (code == null && nativeLanguage != null && nativeLanguage.isJsonObject()) {
            code = str(nativeLanguage.getAsJsonObject(), "code");
        }
        if (code == null) {
            code = "en";
        }
        JsonObject language = new JsonObject();
        language.addProperty("code", code);
        language.addProperty("name", code);
        language.addProperty("display_code", code.toUpperCase(Locale.ROOT));
        JsonObject features = new JsonObject();
        features.addProperty("translation", true);
        features.addProperty("audio", true);
        features.addProperty("word", "en".equals(code));
        features.addProperty("word_pron", "en".equals(code));
        language.add("features", features);
        return language;
    }

    /** Translation stand-in (no served package translates): the words in reverse order, tagged. */
    static String translate(String text, String language) {
        String[] words = String.valueOf(text).trim().split("\\s+");
        StringBuilder sb = new StringBuilder("[" + language + "]");
        for (int i = words.length - 1; i >= 0; i--) {
            sb.append(' ').append(words[i]);
        }
        return sb.toString();
    }

    /** Streams the translation of m into the user's reading language, word by word, then whole. */
    String stream(WebSocket socket, String identifier, JsonObject user, JsonObject m, String localId) {
        JsonObject language = readingLanguage(user, m.get("chat_id").getAsLong());
        String translation = translate(str(m, "content"), str(language, "code"));
        long transId = nextMessageId++;
        String[] chunks = translation.split("(?<= )");
        for (int i = 0; i < chunks.length; i++) {
            JsonObject chunk = translated(m, transId, language, localId);
            chunk.addProperty("chunk", chunks[i]);
            chunk.addProperty("index", i);
            reply(socket, identifier, "translating", 0, chunk, "", localId);
        }
        JsonObject whole = translated(m, transId, language, localId);
        whole.addProperty("content", translation);
        reply(socket, identifier, "translated", 0, whole, "", localId);
        return translation;
    }

    static JsonObject translated(JsonObject m, long transId, JsonObject language, String localId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", transId);
        t.addProperty("chat_id", m.get("chat_id").getAsLong());
        t.addProperty("message_id", m.get("id").getAsLong());
        t.add("language", language);
        t.addProperty("voice_enabled", true);
        t.addProperty("request_id", localId != null ? localId : str(m, "request_id"));
        return t;
    }

    /** Speech stand-in: 8 kHz 8-bit mono, a 60 ms tone per letter (at most 40), pitch from the letter. */
    static byte[] wav(String text) {
        int rate = 8000;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int i = 0; i < Math.min(text.length(), 40); i++) {
            double hz = 220 + (text.charAt(i) % 32) * 20;
            for (int n = 0; n < rate * 60 / 1000; n++) {
                pcm.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * n / rate)));
            }
        }
        byte[] body = pcm.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + body.length, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, body.length, 4);
        out.writeBytes(body);
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >>> (8 * i) & 0xff);
        }
    }

    /** Tells the user's open apps, on FriendChannel, that there is friend news (a request came). */
    void notifyFriendNews(String uuid) {
        for (WebSocket s : socketsOfUser(uuid)) {
            reply(s, "{\"channel\":\"FriendChannel\"}", "get_notification", 0, null, "", null);
        }
    }

    /** An answer in the app's envelope: {identifier, message: {code, data, message, action, client_params}}. */
    static void reply(WebSocket socket, String identifier, String action, int code, JsonElement data, String text, String localId) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.add("data", data);
        message.addProperty("message", text);
        message.addProperty("action", action);
        JsonObject params = new JsonObject();
        params.addProperty("local_unique_id", localId);
        message.add("client_params", params);
        JsonObject frame = new JsonObject();
        frame.addProperty("identifier", identifier);
        frame.add("message", message);
        socket.send(frame.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
