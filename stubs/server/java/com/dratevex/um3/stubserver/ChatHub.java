package com.dratevex.um3.stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The websocket side of the stub server (stand-in for the app's chat server): keeps the open
 * sockets per user token (the "token" query parameter or header of the upgrade request).
 */
public class ChatHub extends WebSocketListener {
    final Store store;
    final Map<String, Set<WebSocket>> sockets = new HashMap<>();
    final Map<WebSocket, String> tokens = new ConcurrentHashMap<>();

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
}
