/*
 * Answers the app's HTTP calls from an in-memory Store. handle joins method and path into a key
 * and looks it up first among the routes that need no token, then among those that do, with a
 * numeric v1/word_collections/<id> path served as a GET or DELETE of that collection. A tokened
 * route whose token finds no user is refused with 10005, and an unknown key gets a 404. Each
 * handler's result is turned into JSON by Gson and wrapped with code 0; a Failure becomes HTTP 400
 * with its code, and any other RuntimeException becomes a 500. Handlers read parameters as
 * strings, change the Store's users, requests, chats, invites and collections in place, and take
 * new ids from Store.nextId.
 */
package com.dratevex.um3.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import okhttp3.mockwebserver.MockResponse;

/**
 * The endpoints of the stub server (stand-in for the app's server): the paths of ChatURLConstants
 * and of the app's ApiService, each answered from the Store as the app's entities read it, in the
 * envelope BaseEntity {code, message, data}. Failures answer HTTP 400 with a code that is not 0;
 * 10005 is the code the app takes for "logged out" (a missing or unknown token).
 */
final class Api {
    static final int LOGGED_OUT = 10005;
    static final int BAD_CODE = 10002;
    static final int NOT_FOUND = 10004;
    static final int REFUSED = 10006;
    static final String[] COMMON = {"token", "device_id", "first_visit_time", "package_name", "locale", "device_type"};
    /** Profile fields counted for profile_completeness. */
    static final String[] PROFILE = {"nickname", "avatar", "gender", "birthday", "native_language", "target_language",
            "city", "height", "education_level", "mbti_type", "school", "company_industry", "occupation",
            "photos", "daily_life", "wishes", "qa_questions", "hometown_country"};

    interface Handler extends BiFunction<Map<String, String>, JsonObject, Object> {
    }

    final Store store;
    final Data data;
    final String root;
    /** The chat sockets, for the friend news that a request sends to its receiver. */
    ChatHub hub;
    /** Object storage over HTTPS (StubServer.mediaRoot), where every media link handed out points. */
    final String media;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Handler> open = new HashMap<>();
    final Map<String, Handler> routes = new HashMap<>();

    /** The answer of a refused call: HTTP 400 with the code and message. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    Api(Store store, Data data, String root, String media) {
        this.store = store;
        this.data = data;
        this.root = root;
        this.media = media;
        // ApiURLConstants; the look-ups and app info need no token
        open.put("GET home/server_test", (p, u) -> new JsonObject());
        open.put("GET v1/app/info", (p, u) -> appInfo());
        open.put("POST v1/auth/send_otp", (p, u) -> sendOtp(need(p, "phone_number"), p.get("code")));
        open.put("POST v1/auth/verify_otp", this::verifyOtp);
        open.put("GET v1/lookup/countries", (p, u) -> indexed(strip(data.countries, "provinces")));
        open.put("GET v1/lookup/provinces", (p, u) -> strip(provinces(need(p, "country_iso_code")), "cities"));
        open.put("GET v1/lookup/cities", (p, u) -> cities(p));
        open.put("GET v1/lookup/area_codes", (p, u) -> data.areaCodes);
        open.put("GET v1/lookup/questions", (p, u) -> data.questions);
        open.put("GET v1/lookup/languages", (p, u) -> languages());
        open.put("GET v1/lookup/ip_location", (p, u) -> ipLocation());
        routes.put("POST v1/auth/logout", (p, u) -> {
            store.logout(p.get("token"));
            return new JsonObject();
        });
        routes.put("GET v1/users/info", (p, u) -> userInfo(u, u));
        routes.put("GET v1/users/detail", (p, u) -> userInfo(other(p, "uuid"), u));
        routes.put("POST v1/users/fill", this::fillProfile);
        routes.put("POST v1/users/hide_from_square", this::privacy);
        routes.put("POST v1/users/report", this::report);
        routes.put("GET v1/blacklist/list", (p, u) -> blocked(u));
        routes.put("POST v1/blacklist/add", (p, u) -> block(u, other(p, "user_uuid"), true));
        routes.put("POST v1/blacklist/cancel", (p, u) -> block(u, other(p, "user_uuid"), false));
        routes.put("POST v1/account/delete/send_otp", (p, u) -> sendOtp(u.get("phone").getAsString(), null));
        routes.put("POST v1/account/delete/verify_otp", this::verifyDeleteCode);
        routes.put("POST v1/account/delete", this::deleteAccount);
        routes.put("GET v1/square/users", this::square);
        // chat, friends, words (ChatURLConstants)
        routes.put("GET v1/chats/list", this::chatList);
        routes.put("GET v1/chats/detail", (p, u) -> one("chat", chat(u, chatOf(u, p))));
        routes.put("GET v1/chats/settings", (p, u) -> one("settings", settings(u, chatOf(u, p))));
        routes.put("POST v1/chats/update_settings", this::updateSettings);
        routes.put("GET v1/friends/requests_list", this::requestList);
        routes.put("POST v1/friends/requests_handle", this::handleRequest);
        routes.put("GET v1/friends/square_greet_remaining", (p, u) -> greetCount(u, null, null));
        routes.put("POST v1/friends/requests", this::sendRequest);
        routes.put("POST v1/friends/invite_link", (p, u) -> one("invite_link", inviteLink(invite(u))));
        routes.put("POST v1/friends/accept_invite", this::acceptInvite);
        routes.put("GET v1/friends/list", (p, u) -> friendList(u));
        routes.put("POST v1/friends/delete", (p, u) -> {
            store.unfriend(u.get("uuid").getAsString(), other(p, "friend_uuid").get("uuid").getAsString());
            return new JsonObject();
        });
        routes.put("GET v1/lookup/voices", (p, u) -> one("voices", voices(p.get("language"))));
        routes.put("GET v1/words/query", this::wordQuery);
        routes.put("GET v1/word_collections/collected", this::collected);
        routes.put("POST v1/word_collections", this::collect);
        routes.put("GET v1/word_collections/phrases", (p, u) -> collectList(u, p, "phrase", "phrases"));
        routes.put("GET v1/word_collections/words", (p, u) -> collectList(u, p, "word", "words"));
        routes.put("GET v1/word_collections/wordbooks", (p, u) -> wordbooks(u));
    }

    MockResponse handle(String method, String path, Map<String, String> p) {
        try {
            String key = method + " " + path;
            Handler h = open.get(key);
            JsonObject u = store.userByToken(p.get("token"));
            if (h == null) {
                h = routes.get(key);
                if (h == null && path.matches("v1/word_collections/\\d+")) {
                    long id = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
                    h = "DELETE".equals(method) ? (q, v) -> deleteCollection(v, id) : "GET".equals(method) ? (q, v) -> collectionInfo(v, id) : null;
                }
                if (h == null) {
                    return new MockResponse().setResponseCode(404).setBody(envelope(NOT_FOUND, "no such endpoint: " + key, null));
                }
                if (u == null) {
                    throw new Failure(LOGGED_OUT, "Please log in again");
                }
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(envelope(0, "ok", gson.toJsonTree(h.apply(p, u))));
        } catch (Failure f) {
            StubServer.log("refused " + method + " " + path + ": " + f.code + " " + f.getMessage());
            return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json").setBody(envelope(f.code, f.getMessage(), null));
        } catch (RuntimeException e) {
            // a request the stub can't read (a bad number, a missing field): a 500 with the reason
            StubServer.log("failed " + method + " " + path + ": " + e);
            return new MockResponse().setResponseCode(500).setBody(envelope(500, String.valueOf(e), null));
        }
    }

    String envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return gson.toJson(o);
    }

    static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            throw new Failure(REFUSED, name + " is required");
        }
        return v;
    }

    static JsonObject one(String name, Object value) {
        JsonObject o = new JsonObject();
        o.add(name, new Gson().toJsonTree(value));
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String uuid(JsonObject u) {
        return u.get("uuid").getAsString();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonObject other(Map<String, String> p, String name) {
        String id = p.containsKey(name) ? p.get(name) : p.get("user_uuid");
        JsonObject o = store.userByUuid(id);
        if (o == null) {
            throw new Failure(NOT_FOUND, "User not found");
        }
        return o;
    }

    // ---- app info, codes, login

    JsonObject appInfo() {
        JsonObject up = new JsonObject();
        up.addProperty("bucket", "um3");
        // Uploads go to the HTTP address: the storage SDK refuses an https endpoint that is an address.
        up.addProperty("endpoint", root);
        up.addProperty("path", "objects/");
        up.addProperty("region", "local");
        up.addProperty("type", "oss");
        up.addProperty("m", "put");
        up.addProperty("part_size", 1024 * 1024);
        JsonObject o = new JsonObject();
        o.addProperty("app_id", "um3-stub");
        o.add("uploader", up);
        o.add("banner", one("home_banner", new JsonArray()));
        o.add("popup", one("home_popup", new JsonArray()));
        o.add("event", one("home_event", new JsonArray()));
        o.addProperty("dev_newtb", false);
        JsonObject host = new JsonObject();
        String hostPort = root.substring("http://".length(), root.length() - 1);
        host.addProperty("api", hostPort);
        host.addProperty("ws", hostPort + "/ws");
        o.add("host_config", host);
        return o;
    }

    JsonObject sendOtp(String key, String areaCode) {
        String code = store.newCode(key);
        StubServer.log("SMS code for " + (areaCode == null ? "" : areaCode + " ") + key + ": " + code);
        return new JsonObject();
    }

    Object verifyOtp(Map<String, String> p, JsonObject ignored) {
        String phone = need(p, "phone_number");
        if (!store.takeCode(phone, p.get("otp_code"))) {
            throw new Failure(BAD_CODE, "The verification code is wrong");
        }
        JsonObject u = store.login(phone);
        if (p.get("registration_id") != null) {
            u.addProperty("registration_id", p.get("registration_id"));
        }
        return one("token", u.get("token").getAsString());
    }

    /** The deletion code sent to the account's phone: checked here, then the account may be deleted. */
    Object verifyDeleteCode(Map<String, String> p, JsonObject u) {
        if (!store.takeCode(u.get("phone").getAsString(), p.get("otp_code"))) {
            throw new Failure(BAD_CODE, "The verification code is wrong");
        }
        store.codes.put("deleting:" + uuid(u), "verified");
        return new JsonObject();
    }

    Object deleteAccount(Map<String, String> p, JsonObject u) {
        if (!store.takeCode("deleting:" + uuid(u), "verified")) {
            throw new Failure(REFUSED, "Verify the code first");
        }
        store.deleteUser(u);
        return new JsonObject();
    }

    // ---- users

    /** The user as another user (or the user) sees it: UserInfo {user}. */
    JsonObject userInfo(JsonObject u, JsonObject viewer) {
        return one("user", view(u, viewer));
    }

    JsonObject view(JsonObject u, JsonObject viewer) {
        JsonObject v = u.deepCopy();
        v.remove("created_order");
        v.remove("registration_id");
        LocalDate birthday = birthday(u);
        if (birthday != null) {
            v.addProperty("age", Period.between(birthday, LocalDate.now()).getYears());
        }
        int filled = 0;
        for (String f : PROFILE) {
            JsonElement e = u.get(f);
            if (e != null && !e.isJsonNull() && !(e.isJsonArray() && e.getAsJsonArray().isEmpty()) && !(e.isJsonPrimitive() && e.getAsString().isEmpty())) {
                filled++;
            }
        }
        v.addProperty("profile_completeness", filled * 100 / PROFILE.length);
        if (viewer != null && viewer != u) {
            v.remove("token");
            v.addProperty("phone", "");
            String me = uuid(viewer), them = uuid(u);
            Store.Request theirs = store.pending(them, me);
            Store.Request mine = store.pending(me, them);
            String relation = store.areFriends(me, them) ? "friend" : theirs != null ? "pending_received" : mine != null ? "pending_sent" : "stranger";
            v.addProperty("relation", relation);
            Store.Chat chat = store.chatOf(me, them, false);
            v.addProperty("chat_id", chat == null ? null : chat.id);
            Store.Request r = theirs != null ? theirs : mine;
            if (r != null) {
                v.addProperty("friend_request_id", r.id);
                JsonObject d = new JsonObject();
                d.addProperty("content", r.content);
                d.addProperty("source", r.source);
                d.addProperty("created_at", r.createdAt);
                v.add("relation_detail", d);
            }
        }
        return v;
    }

    static LocalDate birthday(JsonObject u) {
        String b = str(u, "birthday");
        try {
            return b == null ? null : LocalDate.parse(b.length() > 10 ? b.substring(0, 10) : b);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An uploaded object's link (at the upload endpoint) as object storage serves it, over HTTPS. */
    String media(String url) {
        return url != null && url.startsWith(root) ? media + url.substring(root.length()) : url;
    }

    /** avatar as the Avatar entity (and avatar_info as AvatarInfo) from its URL. */
    JsonObject avatar(String url) {
        url = media(url);
        JsonObject a = new JsonObject();
        a.addProperty("blob_id", Math.abs(url.hashCode() % 1000000));
        a.addProperty("url", url);
        a.addProperty("thumb_url", url);
        a.addProperty("medium_url", url);
        a.add("audit_status", one("status", "approved"));
        return a;
    }

    JsonObject languageOf(String code) {
        JsonObject l = data.language(code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("language", code);
        o.addProperty("name", l == null ? code : l.get("name").getAsString());
        o.addProperty("display_code", l == null ? code.toUpperCase(Locale.ROOT) : l.get("display_code").getAsString());
        return o;
    }

    /**
     * Fills the fields given (fill_type guide or other): nickname, gender, birthday, avatar (a URL),
     * native_language (a code), country / province / city and hometown_* (iso codes, kept as names), target_language / photos / wishes / qa_questions / daily_life (JSON
     * lists) and any plain field; answers UserInfo {user}.
     */
    Object fillProfile(Map<String, String> p, JsonObject u) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (Arrays.asList(COMMON).contains(k) || "fill_type".equals(k) || v == null) {
                continue;
            }
            if ("nickname".equals(k) && v.trim().isEmpty()) {
                throw new Failure(REFUSED, "The nickname can't be empty");
            }
            if ("avatar".equals(k)) {
                u.add("avatar", avatar(v));
            } else if ("native_language".equals(k) && !v.startsWith("{")) {
                u.add(k, languageOf(v));
            } else if (v.startsWith("[") || v.startsWith("{")) {
                JsonElement j = JsonParser.parseString(v);
                if ("target_language".equals(k)) {
                    for (JsonElement t : j.getAsJsonArray()) {
                        JsonObject o = t.getAsJsonObject();
                        String code = str(o, "code") != null ? str(o, "code") : str(o, "language");
                        JsonObject l = languageOf(code);
                        l.addProperty("level", str(o, "level"));
                        for (String f : l.keySet()) {
                            if (!o.has(f) || o.get(f).isJsonNull()) o.add(f, l.get(f));
                        }
                    }
                    if (!j.getAsJsonArray().isEmpty()) {
                        u.addProperty("target_level", str(j.getAsJsonArray().get(0).getAsJsonObject(), "level"));
                    }
                }
                if (k.matches("photos|wishes|daily_life|qa_questions")) {
                    for (JsonElement t : j.getAsJsonArray()) {
                        content(k, t.getAsJsonObject());
                    }
                }
                u.add(k, j);
            } else if (k.matches("(hometown_)?(country|province|city)") && data.place(v) != null) {
                u.addProperty(k, data.place(v));
                u.addProperty(k + "_iso_code", v);
            } else if (v.matches("-?\\d+") && ("height".equals(k))) {
                u.addProperty(k, Integer.parseInt(v));
            } else {
                u.addProperty(k, v);
            }
        }
        return userInfo(u, u);
    }

    /** A UserContent of a profile list as kept: an item id, approved, a photo's blob id, a question's text. */
    void content(String list, JsonObject item) {
        if (str(item, "profile_item_id") == null) item.addProperty("profile_item_id", store.nextId++);
        item.add("audit_status", one("status", "approved"));
        if ("photos".equals(list) && str(item, "url") != null) {
            item.addProperty("url", media(str(item, "url")));
            item.addProperty("blob_id", Math.abs(str(item, "url").hashCode() % 1000000));
        }
        if ("qa_questions".equals(list) && str(item, "question_id") != null) {
            for (JsonElement q : data.questions) {
                if (str(q.getAsJsonObject(), "id").equals(str(item, "question_id"))) item.addProperty("question", str(q.getAsJsonObject(), "question"));
            }
        }
    }

    Object privacy(Map<String, String> p, JsonObject u) {
        JsonObject ps = new JsonObject();
        ps.addProperty("hide_from_square", Boolean.parseBoolean(p.get("hide_from_square")));
        u.add("privacy_settings", ps);
        return userInfo(u, u);
    }

    /** The list without the named nested list of each entry. */
    static JsonArray strip(JsonArray list, String nested) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove(nested);
            a.add(c);
        }
        return a;
    }

    /** Countries by name, each with its initial for the side index. */
    static JsonArray indexed(JsonArray list) {
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((x, y) -> str(x.getAsJsonObject(), "name").compareTo(str(y.getAsJsonObject(), "name")));
        JsonArray a = new JsonArray();
        for (JsonElement e : sorted) {
            e.getAsJsonObject().addProperty("initial", str(e.getAsJsonObject(), "name").substring(0, 1));
            a.add(e);
        }
        return a;
    }

    JsonArray provinces(String iso) {
        JsonObject c = data.country(iso);
        if (c == null) {
            throw new Failure(NOT_FOUND, "Unknown country " + iso);
        }
        return c.getAsJsonArray("provinces");
    }

    /** CityInfo list of a province's cities. */
    JsonArray cities(Map<String, String> p) {
        for (JsonElement e : provinces(need(p, "country_iso_code"))) {
            if (str(e.getAsJsonObject(), "iso_code").equalsIgnoreCase(need(p, "province_iso_code"))) {
                return e.getAsJsonObject().getAsJsonArray("cities");
            }
        }
        throw new Failure(NOT_FOUND, "Unknown province");
    }

    /** Where a loopback caller is: the first country, province and city of the data file. */
    JsonObject ipLocation() {
        JsonObject c = data.countries.get(0).getAsJsonObject();
        JsonObject pr = c.getAsJsonArray("provinces").get(0).getAsJsonObject();
        JsonObject city = pr.getAsJsonArray("cities").get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        for (String[] f : new String[][]{{"country", "country_iso_code"}, {"province", "province_iso_code"}, {"city", "city_iso_code"}}) {
            JsonObject from = f[0].equals("country") ? c : f[0].equals("province") ? pr : city;
            o.addProperty(f[0], str(from, "name"));
            o.addProperty(f[1], str(from, "iso_code"));
        }
        return o;
    }

    /** LanguageEntity: native and target lists, each with the common ones and all. */
    JsonObject languages() {
        JsonObject out = new JsonObject();
        for (String side : new String[]{"native_language", "target_language"}) {
            JsonArray common = new JsonArray(), all = new JsonArray();
            for (JsonElement e : data.languages) {
                JsonObject l = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("code", str(l, "code"));
                info.addProperty("name", str(l, "name"));
                info.addProperty("initial", str(l, "name").substring(0, 1));
                info.addProperty("isCommon", l.get("common").getAsBoolean());
                all.add(info);
                if (l.get("common").getAsBoolean()) common.add(info);
            }
            JsonObject o = new JsonObject();
            o.add("common", common);
            o.add("all", all);
            out.add(side, o);
        }
        return out;
    }

    Object report(Map<String, String> p, JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("from", uuid(u));
        r.addProperty("user_uuid", uuid(other(p, "user_uuid")));
        r.addProperty("reasons", p.get("reasons"));
        r.addProperty("description", p.get("description"));
        r.addProperty("content_types", p.get("content_types"));
        r.addProperty("created_at", now());
        store.reports.add(r);
        StubServer.log("report " + r);
        return new JsonObject();
    }

    JsonObject blocked(JsonObject u) {
        JsonArray a = new JsonArray();
        for (String id : store.blocks.getOrDefault(uuid(u), Set.of())) {
            JsonObject o = store.userByUuid(id);
            JsonObject b = new JsonObject();
            b.add("avatar", o.has("avatar") ? o.get("avatar") : avatar(""));
            b.addProperty("nickname", str(o, "nickname") == null ? "" : str(o, "nickname"));
            b.addProperty("uuid", id);
            a.add(b);
        }
        return one("blocked_users", a);
    }

    Object block(JsonObject u, JsonObject other, boolean block) {
        Set<String> s = store.blocks.computeIfAbsent(uuid(u), k -> new java.util.LinkedHashSet<>());
        if (block) {
            s.add(uuid(other));
            store.unfriend(uuid(u), uuid(other));
        } else {
            s.remove(uuid(other));
        }
        return blocked(u);
    }

    // ---- square

    /**
     * SquareInfo: other users with a nickname, not hidden from the square, not blocked either way,
     * matching the filter (language: their native language or a target language; gender; age_min..
     * age_max when their birthday is known; mbti_types, comma separated), newest first, page by
     * page (page from 1, page_size).
     */
    Object square(Map<String, String> p, JsonObject me) {
        String language = p.get("language"), gender = p.get("gender"), mbti = p.get("mbti_types");
        int ageMin = p.get("age_min") == null ? 0 : Integer.parseInt(p.get("age_min"));
        int ageMax = p.get("age_max") == null ? 200 : Integer.parseInt(p.get("age_max"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.usersByUuid.values()) {
            if (u == me || str(u, "nickname") == null || store.blockedEither(uuid(me), uuid(u))
                    || u.getAsJsonObject("privacy_settings").get("hide_from_square").getAsBoolean()) {
                continue;
            }
            if (gender != null && !gender.equalsIgnoreCase(String.valueOf(str(u, "gender")))) continue;
            if (mbti != null && !Arrays.asList(mbti.toUpperCase(Locale.ROOT).split(",")).contains(String.valueOf(str(u, "mbti_type")).toUpperCase(Locale.ROOT))) continue;
            LocalDate b = birthday(u);
            int age = b == null ? -1 : Period.between(b, LocalDate.now()).getYears();
            if (age >= 0 && (age < ageMin || age > ageMax)) continue;
            if (language != null && !speaks(u, language)) continue;
            found.add(u);
        }
        found.sort((a, b) -> b.get("created_order").getAsInt() - a.get("created_order").getAsInt());
        int page = Math.max(1, p.get("page") == null ? 1 : Integer.parseInt(p.get("page")));
        int size = Math.max(1, p.get("page_size") == null ? 20 : Integer.parseInt(p.get("page_size")));
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject v = view(found.get(i), me);
            if (!v.has("avatar")) v.add("avatar", avatar(""));
            users.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("users", users);
        o.add("page_info", pageInfo(page, size, found.size()));
        return o;
    }

    static boolean speaks(JsonObject u, String language) {
        if (language.equalsIgnoreCase(str(u.getAsJsonObject("native_language"), "code"))) {
            return true;
        }
        JsonElement t = u.get("target_language");
        if (t != null && t.isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray()) {
                if (language.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) return true;
            }
        }
        return false;
    }

    static JsonObject pageInfo(int page, int size, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("total_pages", (total + size - 1) / size);
        o.addProperty("total_count", total);
        return o;
    }

    // ---- friends and requests

    JsonObject small(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("avatar", u.has("avatar") ? u.get("avatar") : null);
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("uuid", uuid(u));
        return o;
    }

    Object requestList(Map<String, String> p, JsonObject u) {
        List<Store.Request> mine = new ArrayList<>();
        for (Store.Request r : store.requests.values()) {
            if (r.to.equals(uuid(u)) && "pending".equals(r.status) && store.userByUuid(r.from) != null) mine.add(0, r);
        }
        int page = Math.max(1, p.get("page") == null ? 1 : Integer.parseInt(p.get("page")));
        int size = Math.max(1, p.get("page_size") == null ? 50 : Integer.parseInt(p.get("page_size")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Store.Request r = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("content", r.content);
            o.addProperty("friend_request_id", r.id);
            o.add("from_user", small(store.userByUuid(r.from)));
            o.addProperty("source", r.source);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("friend_request_list", list);
        o.add("page_info", pageInfo(page, size, mine.size()));
        return o;
    }

    Object handleRequest(Map<String, String> p, JsonObject u) {
        Store.Request r = store.requests.get(Integer.parseInt(need(p, "friend_request_id")));
        if (r == null || !r.to.equals(uuid(u)) || !"pending".equals(r.status)) {
            throw new Failure(NOT_FOUND, "The request is gone");
        }
        Long chatId = null;
        if ("added".equals(p.get("status"))) {
            chatId = store.befriend(r.from, r.to).id;
        } else {
            r.status = "ignored";
        }
        StubServer.log("friend request " + r.id + " from " + r.from + " answered by " + r.to + ": " + (chatId != null ? "added" : "ignored"));
        return one("chat_id", chatId);
    }

    /** GreetCount of today's square greetings; status and chat_id when a request was just sent. */
    JsonObject greetCount(JsonObject u, String status, Long chatId) {
        int used = store.greetsUsed(uuid(u));
        JsonObject o = new JsonObject();
        o.addProperty("remaining_count", Math.max(0, Store.GREETS_PER_DAY - used));
        o.addProperty("max_count", Store.GREETS_PER_DAY);
        o.addProperty("used_count", used);
        o.addProperty("status", status);
        o.addProperty("chat_id", chatId);
        return o;
    }

    /**
     * A friend request (say hi): a square greeting uses today's quota; a request to someone who
     * already asked me makes us friends at once (status "friend" with the chat); else "pending".
     */
    Object sendRequest(Map<String, String> p, JsonObject u) {
        JsonObject to = other(p, "friend_uuid");
        String me = uuid(u), them = uuid(to);
        if (me.equals(them) || store.blockedEither(me, them)) {
            throw new Failure(REFUSED, "You can't add this user");
        }
        if (store.areFriends(me, them)) {
            return greetCount(u, "friend", store.chatOf(me, them, true).id);
        }
        boolean square = "square".equals(p.get("source"));
        if (square && store.greetsUsed(me) >= Store.GREETS_PER_DAY) {
            throw new Failure(REFUSED, "No greetings left today");
        }
        if (square) store.greet(me);
        if (store.pending(them, me) != null) {
            return greetCount(u, "friend", store.befriend(me, them).id);
        }
        Store.Request r = store.pending(me, them);
        if (r == null) {
            r = new Store.Request();
            r.id = store.nextId++;
            r.from = me;
            r.to = them;
            r.status = "pending";
            store.requests.put(r.id, r);
        }
        r.content = p.get("content");
        r.source = p.get("source");
        r.createdAt = now();
        StubServer.log("friend request " + r.id + " from " + me + " to " + them + ": " + r.content);
        if (hub != null) hub.notifyFriendNews(them);
        return greetCount(u, "pending", null);
    }

    JsonObject friendList(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : store.friends.getOrDefault(uuid(u), Set.of())) {
            JsonObject f = store.userByUuid(id);
            JsonObject o = new JsonObject();
            o.add("avatar", f.has("avatar") ? f.get("avatar") : null);
            String name = str(f, "nickname") == null ? "" : str(f, "nickname");
            o.addProperty("nickname", name);
            o.addProperty("friend_initial", name.isEmpty() || !Character.isLetter(name.charAt(0)) ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT));
            o.addProperty("user_uuid", id);
            list.add(o);
        }
        list.sort((a, b) -> (str(a, "friend_initial") + str(a, "nickname")).compareToIgnoreCase(str(b, "friend_initial") + str(b, "nickname")));
        int pending = 0;
        for (Store.Request r : store.requests.values()) {
            if (r.to.equals(uuid(u)) && "pending".equals(r.status)) pending++;
        }
        JsonObject o = new JsonObject();
        o.add("friend_list", gson.toJsonTree(list));
        o.addProperty("pending_requests_count", pending);
        return o;
    }

    /** The user's invite link, made once and valid for 7 days. */
    Store.Invite invite(JsonObject u) {
        for (Store.Invite i : store.invites.values()) {
            if (i.owner.equals(uuid(u)) && !expired(i)) return i;
        }
        Store.Invite i = new Store.Invite();
        i.id = store.nextId++;
        i.owner = uuid(u);
        i.token = store.newToken().substring(0, 12);
        i.createdAt = now();
        i.expiry = LocalDateTime.now().plusDays(7).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        store.invites.put(i.token, i);
        return i;
    }

    /** InviteLinkInfo of an invite; its URL carries the token that accept_invite takes. */
    JsonObject inviteLink(Store.Invite i) {
        boolean valid = !expired(i);
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("invite_token", i.token);
        o.addProperty("invite_url", root + "invite/" + i.token);
        o.addProperty("created_at", i.createdAt);
        o.addProperty("expiry_time", i.expiry);
        o.addProperty("available", valid);
        o.addProperty("status", valid ? "active" : "expired");
        return o;
    }

    static boolean expired(Store.Invite i) {
        return LocalDateTime.parse(i.expiry, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).isBefore(LocalDateTime.now());
    }

    Object acceptInvite(Map<String, String> p, JsonObject u) {
        Store.Invite i = store.invites.get(p.get("invite_token"));
        JsonObject o = new JsonObject();
        if (i == null || store.userByUuid(i.owner) == null) {
            o.addProperty("status", "expired");
            return o;
        }
        o.addProperty("uuid", i.owner);
        String me = uuid(u);
        String status = me.equals(i.owner) || i.usedBy.contains(me) ? "used" : store.blocks.getOrDefault(me, Set.of()).contains(i.owner) ? "blocked_by_me"
                : store.blocks.getOrDefault(i.owner, Set.of()).contains(me) ? "blocked_by_other"
                : expired(i) ? "expired" : "friend";
        o.addProperty("status", status);
        if ("friend".equals(status)) {
            i.usedBy.add(me);
            o.addProperty("chat_id", store.befriend(me, i.owner).id);
        }
        return o;
    }

    // ---- chats

    Store.Chat chatOf(JsonObject u, Map<String, String> p) {
        Store.Chat c = store.chats.get(Long.parseLong(need(p, "chat_id")));
        if (c == null || !(c.a.equals(uuid(u)) || c.b.equals(uuid(u)))) {
            throw new Failure(NOT_FOUND, "No such chat");
        }
        return c;
    }

    /** Chat: the friend as ChatFriend and the language the user reads their messages in. */
    JsonObject chat(JsonObject u, Store.Chat c) {
        JsonObject f = store.userByUuid(c.other(uuid(u)));
        JsonObject friend = small(f);
        friend.remove("avatar");
        friend.add("avatar_info", f.get("avatar"));
        friend.add("native_language", f.get("native_language"));
        friend.add("trans_language", transLanguage(f, c));
        friend.addProperty("is_friend", store.areFriends(uuid(u), uuid(f)));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.add("friend", friend);
        o.add("trans_language", transLanguage(u, c));
        return o;
    }

    /** The language a user reads a chat in: their setting, else their native language. */
    JsonObject transLanguage(JsonObject u, Store.Chat c) {
        String code = str(c.settings.get(uuid(u)), "trans_language");
        if (code == null) code = str(u.getAsJsonObject("native_language"), "code");
        return code == null ? null : languageOf(code);
    }

    Object chatList(Map<String, String> p, JsonObject u) {
        JsonArray list = new JsonArray();
        String ids = p.get("chat_ids");
        for (Store.Chat c : store.chats.values()) {
            boolean asked = ids == null || ids.isEmpty() || Arrays.asList(ids.split(",")).contains(String.valueOf(c.id));
            if (asked && (c.a.equals(uuid(u)) || c.b.equals(uuid(u)))) list.add(chat(u, c));
        }
        return one("chats", list);
    }

    JsonObject settingLange(String code, boolean selected) {
        JsonObject l = languageOf(code);
        l.remove("language");
        JsonObject features = new JsonObject();
        for (String f : new String[]{"translation", "audio", "word", "word_pron"}) {
            features.addProperty(f, !"word".equals(f) && !"word_pron".equals(f) || "en".equals(code));
        }
        l.add("features", features);
        l.addProperty("selected", selected);
        return l;
    }

    JsonObject settings(JsonObject u, Store.Chat c) {
        JsonObject mine = c.settings.getOrDefault(uuid(u), new JsonObject());
        JsonObject friend = store.userByUuid(c.other(uuid(u)));
        JsonObject theirs = c.settings.getOrDefault(uuid(friend), new JsonObject());
        JsonObject trans = transLanguage(u, c);
        JsonObject o = new JsonObject();
        o.add("trans_language", trans == null ? null : settingLange(str(trans, "code"), true));
        JsonArray targets = new JsonArray();
        for (JsonElement e : data.languages) {
            String code = str(e.getAsJsonObject(), "code");
            targets.add(settingLange(code, trans != null && code.equals(str(trans, "code"))));
        }
        o.add("target_language", targets);
        o.add("my_voice", voice(str(mine, "my_voice")));
        o.add("friend_voice", voice(str(mine, "friend_voice")));
        o.add("friend_self_voice", voice(str(theirs, "my_voice")));
        return o;
    }

    Object updateSettings(Map<String, String> p, JsonObject u) {
        Store.Chat c = chatOf(u, p);
        JsonObject s = c.settings.computeIfAbsent(uuid(u), k -> new JsonObject());
        for (String k : new String[]{"trans_language", "my_voice", "friend_voice"}) {
            if (p.get(k) != null) s.addProperty(k, p.get(k));
        }
        return one("settings", settings(u, c));
    }

    /** The voices a message can be read with (the speech itself is the chat side's). */
    JsonArray voices(String language) {
        JsonArray a = new JsonArray();
        String[][] all = {{"female", "Anna", "female-1"}, {"male", "Ben", "male-1"}, {"female", "Cora", "female-2"}, {"male", "Dan", "male-2"}};
        for (String[] v : all) {
            JsonObject o = new JsonObject();
            o.addProperty("gender", v[0]);
            o.addProperty("label", v[1]);
            o.addProperty("value", v[2]);
            o.addProperty("audio", media + "speech?voice=" + v[2] + "&language=" + (language == null ? "en" : language));
            a.add(o);
        }
        return a;
    }

    JsonElement voice(String value) {
        if (value == null) return null;
        for (JsonElement e : voices(null)) {
            if (value.equals(str(e.getAsJsonObject(), "value"))) return e;
        }
        return null;
    }

    // ---- words and collections

    /** Word: the entry of the word list with its phonetics, spellings and meanings. */
    JsonObject word(int index) {
        JsonObject w = data.words.get(index).getAsJsonObject();
        String text = str(w, "word");
        JsonObject phonetics = new JsonObject(), spellings = new JsonObject();
        for (String accent : new String[]{"UK", "US"}) {
            JsonObject v = new JsonObject();
            v.addProperty("ipa", str(w, accent.toLowerCase(Locale.ROOT)));
            v.addProperty("audio", media + "speech?text=" + text + "&accent=" + accent);
            phonetics.add(accent, v);
            spellings.addProperty(accent, text);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", index + 1);
        o.addProperty("language", "en");
        o.addProperty("word", text);
        o.add("meanings", w.get("meanings"));
        o.add("phonetics", phonetics);
        o.add("spellings", spellings);
        return o;
    }

    Store.Collection findCollection(JsonObject u, String category, String language, String content) {
        for (Store.Collection c : store.collections.values()) {
            if (c.owner.equals(uuid(u)) && c.category.equals(category) && c.language.equalsIgnoreCase(language) && c.content.equalsIgnoreCase(content)) {
                return c;
            }
        }
        return null;
    }

    /** WordInfo for a word of the word list (its forms too); a word not in the list is refused. */
    Object wordQuery(Map<String, String> p, JsonObject u) {
        String language = p.get("language") == null ? "en" : p.get("language");
        int i = language.startsWith("en") ? data.findWord(p.get("word")) : -1;
        if (i < 0) {
            throw new Failure(NOT_FOUND, "No meaning found for \"" + p.get("word") + "\"");
        }
        JsonObject w = word(i);
        Store.Collection c = findCollection(u, "word", "en", p.get("word"));
        for (Store.Collection k : store.collections.values()) {
            if (c == null && k.owner.equals(uuid(u)) && k.word != null && k.word.get("id").equals(w.get("id"))) c = k;
        }
        w.addProperty("word_collection_id", c == null ? null : c.id);
        JsonObject o = one("word", w);
        o.addProperty("word_collection_id", c == null ? null : c.id);
        return o;
    }

    Object collected(Map<String, String> p, JsonObject u) {
        Store.Collection c = findCollection(u, p.getOrDefault("category", "phrase"), String.valueOf(p.get("language")), String.valueOf(p.get("content")));
        JsonObject o = new JsonObject();
        o.addProperty("collection_id", c == null ? null : c.id);
        o.addProperty("collected", c != null);
        return o;
    }

    Object collect(Map<String, String> p, JsonObject u) {
        String category = "word".equals(p.get("category")) ? "word" : "phrase";
        String language = need(p, "language"), content = need(p, "content");
        Store.Collection c = findCollection(u, category, language, content);
        if (c == null) {
            c = new Store.Collection();
            c.id = store.nextId++;
            c.owner = uuid(u);
            c.category = category;
            c.language = language;
            c.content = content;
            c.sentence = p.get("sentence");
            c.createdAt = now();
            int i = "word".equals(category) ? data.findWord(content) : -1;
            c.word = i < 0 ? null : word(i);
            store.collections.put(c.id, c);
        }
        return collectionInfo(u, c.id);
    }

    List<Store.Collection> collectionsOf(JsonObject u, String category, String language) {
        List<Store.Collection> list = new ArrayList<>();
        for (Store.Collection c : store.collections.values()) {
            if (c.owner.equals(uuid(u)) && c.category.equals(category) && (language == null || language.isEmpty() || c.language.equalsIgnoreCase(language))) {
                list.add(0, c);
            }
        }
        return list;
    }

    JsonObject detail(Store.Collection c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("category", c.category);
        o.addProperty("content", c.content);
        o.addProperty("language", c.language);
        o.addProperty("sentence", c.sentence == null ? "" : c.sentence);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("date", c.createdAt.substring(0, 10));
        o.add("language_config", settingLange(c.language, false));
        o.add("word_detail", c.word);
        return o;
    }

    /** CollectionInfo: the collection with the ids before and after it in its list. */
    Object collectionInfo(JsonObject u, long id) {
        Store.Collection c = store.collections.get(id);
        if (c == null || !c.owner.equals(uuid(u))) {
            throw new Failure(NOT_FOUND, "Not collected");
        }
        List<Store.Collection> list = collectionsOf(u, c.category, c.language);
        int i = list.indexOf(c);
        Long prev = i > 0 ? list.get(i - 1).id : null, next = i + 1 < list.size() ? list.get(i + 1).id : null;
        JsonObject d = detail(c);
        d.addProperty("prev_id", prev);
        d.addProperty("next_id", next);
        JsonObject o = one("collection", d);
        o.addProperty("prev_id", prev);
        o.addProperty("next_id", next);
        return o;
    }

    Object deleteCollection(JsonObject u, long id) {
        Store.Collection c = store.collections.get(id);
        if (c == null || !c.owner.equals(uuid(u))) {
            throw new Failure(NOT_FOUND, "Not collected");
        }
        store.collections.remove(id);
        return new JsonObject();
    }

    /** CollectList: one page (page from 1, per_page) of words or phrases, newest first. */
    Object collectList(JsonObject u, Map<String, String> p, String category, String name) {
        List<Store.Collection> list = collectionsOf(u, category, p.get("language"));
        int page = Math.max(1, p.get("page") == null ? 1 : Integer.parseInt(p.get("page")));
        int size = Math.max(1, p.get("per_page") == null ? 20 : Integer.parseInt(p.get("per_page")));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            a.add(detail(list.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add(name, a);
        o.add("page_info", pageInfo(page, size, list.size()));
        return o;
    }

    /** WordBookEntity: per language the counts of words and phrases collected. */
    Object wordbooks(JsonObject u) {
        Map<String, int[]> counts = new java.util.TreeMap<>();
        for (Store.Collection c : store.collections.values()) {
            if (c.owner.equals(uuid(u))) {
                counts.computeIfAbsent(c.language, k -> new int[2])["word".equals(c.category) ? 0 : 1]++;
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject l = languageOf(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("language", e.getKey());
            o.addProperty("language_name", str(l, "name"));
            o.addProperty("language_initial", str(l, "display_code"));
            o.addProperty("word_count", e.getValue()[0]);
            o.addProperty("phrase_count", e.getValue()[1]);
            o.addProperty("total", e.getValue()[0] + e.getValue()[1]);
            a.add(o);
        }
        return one("wordbooks", a);
    }
}
