package com.dratevex.um3.ui.chat.view.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.home.view.activity.HomeActivityTest;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tests' world: the stub server, the app's user logged in, and a friend of theirs (the
 * peer) who chats from a second app over the chat websocket.
 */
class ChatPeer {
    final StubServer server;
    final JsonObject me;
    final JsonObject peer;
    final long chatId;
    /** Every frame the peer's socket received. */
    final List<String> received = new CopyOnWriteArrayList<>();
    private WebSocket socket;

    ChatPeer(String myPhone, String peerPhone) throws IOException {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // What the app takes from the app info's host_config.ws at start.
        MessageWebsocketService.setWsHost(server.root().replace("http://", "") + "ws");
        me = HomeActivityTest.logIn(server, myPhone, "Me");
        peer = server.store().login(peerPhone);
        peer.addProperty("nickname", "Pat");
        // Both read English, as a filled profile says.
        for (JsonObject user : new JsonObject[]{server.store().userByUuid(me.get("uuid").getAsString()), peer}) {
            JsonObject english = new JsonObject();
            english.addProperty("code", "en");
            user.add("native_language", english);
        }
        chatId = server.store().befriend(me.get("uuid").getAsString(), peer.get("uuid").getAsString()).id;
    }

    /** The peer's app connects to the chat websocket. */
    ChatPeer online() {
        Request request = new Request.Builder().url(server.root() + "ws").header("token", peer.get("token").getAsString()).build();
        socket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        waitFor(() -> !server.hub().socketsOf(peer.get("token").getAsString()).isEmpty());
        return this;
    }

    /** The peer sends a chat message, as its app does. */
    void say(String text) {
        if (socket == null) online();
        JsonObject data = new JsonObject();
        data.addProperty("action", "chat");
        data.addProperty("chat_id", chatId);
        data.addProperty("m_type", "text");
        data.addProperty("content", text);
        data.addProperty("local_unique_id", "peer-" + System.nanoTime());
        socket.send(com.dratevex.um3.stubserver.Peer.frame("message", data.toString()));
    }

    /** What the server answers the user for an API path. */
    String get(String path) {
        String url = server.baseUrl() + path + (path.contains("?") ? "&" : "?") + "token=" + me.get("token").getAsString();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    void close() throws IOException {
        if (socket != null) socket.close(1000, null);
        MessageWebsocketService.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).disconnect();
        MessageWebsocketService.setWsHost(null);
        server.close();
        com.dratevex.um3.stubserver.ChatWebsocketTestKt.closeDatabase();
    }

    /** Runs the main looper, with real time for the other threads, until done holds (5 s at most). */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        dump(org.robolectric.Robolectric.class == null ? null : lastRoot, "");
        throw new AssertionError("timed out");
    }

    /** Whether a view under root shows text (visible, with its parents). */
    /** The visible view under root that shows text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger does: the nearest clickable view that holds it takes the click. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View lastRoot;
    static void dump(View v, String indent) {
        if (v == null) return;
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " y=" + v.getTop() + " h=" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static boolean shows(View root, String text) {
        lastRoot = root;
        return has(root, text);
    }

    static boolean has(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (has(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
