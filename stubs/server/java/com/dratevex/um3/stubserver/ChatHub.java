package com.dratevex.um3.stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The websocket side of the stub server (stand-in for the app's chat server): keeps the open
 * sockets per user token (the "token" query parameter of the upgrade request). The chat messages
 * themselves are answered here too, from the Store.
 */
public class ChatHub extends WebSocketListener {
    final Store store;
    final Map<String, Set<WebSocket>> sockets = new HashMap<>();

    public ChatHub(Store store) {
        this.store = store;
    }

    static String token(WebSocket socket) {
        String t = socket.request().url().queryParameter("token");
        return t != null ? t : socket.request().header("token");
    }

    /** The open sockets of a token (a copy, empty when none). */
    public synchronized Set<WebSocket> socketsOf(String token) {
        Set<WebSocket> s = sockets.get(token);
        return s == null ? Set.of() : Set.copyOf(s);
    }

    @Override
    public synchronized void onOpen(WebSocket socket, Response response) {
        sockets.computeIfAbsent(String.valueOf(token(socket)), k -> new CopyOnWriteArraySet<>()).add(socket);
    }

    synchronized void drop(WebSocket socket) {
        Set<WebSocket> s = sockets.get(String.valueOf(token(socket)));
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
