package com.dratevex.um3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (stub server): everything it knows, in memory. Users are kept as the
 * JSON the app reads (the User entity's field names), by phone, by uuid and by token. The HTTP side
 * (Api) and the websocket side (ChatHub) share one Store; callers lock on it.
 */
public class Store {
    public static final int GREETS_PER_DAY = 10;

    final SecureRandom random = new SecureRandom();
    final Map<String, JsonObject> usersByPhone = new LinkedHashMap<>();
    final Map<String, JsonObject> usersByUuid = new LinkedHashMap<>();
    final Map<String, String> uuidByToken = new HashMap<>();
    /** phone -> the last SMS code sent to it (to log in, or to delete the account) */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Set<String>> friends = new HashMap<>();
    final Map<String, Set<String>> blocks = new HashMap<>();
    final Map<Integer, Request> requests = new LinkedHashMap<>();
    final Map<Long, Chat> chats = new LinkedHashMap<>();
    final Map<String, Invite> invites = new HashMap<>();
    final Map<String, Integer> greetsToday = new HashMap<>();
    final Map<Long, Collection> collections = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** object-storage key -> bytes and content type */
    final Map<String, StoredObject> objects = new HashMap<>();
    /** multipart uploads in progress: upload id -> parts by number */
    final Map<String, java.util.TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    int nextId = 1;

    static final class Request {
        int id;
        String from, to, content, source, status, createdAt;
    }

    public static final class Chat {
        public long id;
        String a, b;
        /** per user uuid: trans_language, my_voice, friend_voice ... as the app sent them */
        final Map<String, JsonObject> settings = new HashMap<>();

        String other(String uuid) {
            return uuid.equals(a) ? b : a;
        }
    }

    static final class Invite {
        int id;
        String token, owner, createdAt, expiry;
        /** Who has accepted it: a second accept by them is "used". */
        final Set<String> usedBy = new HashSet<>();
    }

    static final class Collection {
        long id;
        String owner, category, content, language, sentence, createdAt;
        JsonObject word;
    }

    static final class StoredObject {
        byte[] bytes;
        String contentType;
    }

    /** Four digits: the Compose login's code field takes at most 4 characters, both logins at least 4. */
    public synchronized String newCode(String key) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key, code);
        return code;
    }

    public synchronized String lastCode(String key) {
        return codes.get(key);
    }

    /** Checks and uses up the code sent for key. */
    synchronized boolean takeCode(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** The user for the phone, made on its first login, with a fresh token. */
    public synchronized JsonObject login(String phone) {
        JsonObject u = usersByPhone.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            String uuid;
            do {
                uuid = String.valueOf(10000000 + random.nextInt(90000000));
            } while (usersByUuid.containsKey(uuid));
            u.addProperty("uuid", uuid);
            u.addProperty("created_order", nextId++);
            JsonObject privacy = new JsonObject();
            privacy.addProperty("hide_from_square", false);
            u.add("privacy_settings", privacy);
            u.add("target_language", new JsonArray());
            usersByPhone.put(phone, u);
            usersByUuid.put(uuid, u);
        }
        String token = newToken();
        uuidByToken.put(token, u.get("uuid").getAsString());
        u.addProperty("token", token);
        return u;
    }

    public synchronized JsonObject userByToken(String token) {
        String uuid = token == null ? null : uuidByToken.get(token);
        return uuid == null ? null : usersByUuid.get(uuid);
    }

    public synchronized JsonObject userByUuid(String uuid) {
        return uuid == null ? null : usersByUuid.get(uuid);
    }

    public synchronized void logout(String token) {
        uuidByToken.remove(token);
    }

    /** Removes the user and everything that names them. */
    synchronized void deleteUser(JsonObject u) {
        String uuid = u.get("uuid").getAsString();
        usersByPhone.remove(u.get("phone").getAsString());
        usersByUuid.remove(uuid);
        uuidByToken.values().removeIf(uuid::equals);
        for (Set<String> s : friends.values()) s.remove(uuid);
        for (Set<String> s : blocks.values()) s.remove(uuid);
        friends.remove(uuid);
        blocks.remove(uuid);
        requests.values().removeIf(r -> r.from.equals(uuid) || r.to.equals(uuid));
        chats.values().removeIf(c -> c.a.equals(uuid) || c.b.equals(uuid));
        invites.values().removeIf(i -> i.owner.equals(uuid));
        collections.values().removeIf(c -> c.owner.equals(uuid));
    }

    public synchronized boolean areFriends(String a, String b) {
        return friends.getOrDefault(a, Set.of()).contains(b);
    }

    boolean blockedEither(String a, String b) {
        return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
    }

    /** Makes a and b friends and returns their chat (one chat per pair, kept after unfriending). */
    public synchronized Chat befriend(String a, String b) {
        friends.computeIfAbsent(a, k -> new HashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new HashSet<>()).add(a);
        for (Request r : requests.values()) {
            if ("pending".equals(r.status) && (r.from.equals(a) && r.to.equals(b) || r.from.equals(b) && r.to.equals(a))) {
                r.status = "added";
            }
        }
        return chatOf(a, b, true);
    }

    public synchronized Chat chatOf(String a, String b, boolean create) {
        for (Chat c : chats.values()) {
            if (c.a.equals(a) && c.b.equals(b) || c.a.equals(b) && c.b.equals(a)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Chat c = new Chat();
        c.id = nextId++;
        c.a = a;
        c.b = b;
        chats.put(c.id, c);
        return c;
    }

    public synchronized void unfriend(String a, String b) {
        friends.getOrDefault(a, new HashSet<>()).remove(b);
        friends.getOrDefault(b, new HashSet<>()).remove(a);
    }

    /** The pending request from one user to another, if any. */
    synchronized Request pending(String from, String to) {
        for (Request r : requests.values()) {
            if ("pending".equals(r.status) && r.from.equals(from) && r.to.equals(to)) {
                return r;
            }
        }
        return null;
    }

    /** Greetings sent today from the square, counted per user and day. */
    synchronized int greetsUsed(String uuid) {
        return greetsToday.getOrDefault(uuid + "@" + LocalDate.now(), 0);
    }

    synchronized void greet(String uuid) {
        greetsToday.merge(uuid + "@" + LocalDate.now(), 1, Integer::sum);
    }
}
