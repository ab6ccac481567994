/*
 * Exercises the stub server over real HTTP with OkHttp, starting a fresh server before each test
 * and closing it after. The call helper sends a form POST or a query GET and checks that the HTTP
 * status agrees with the envelope's code. login chains send_otp and verify_otp, reading the issued
 * code back through the server's lastCode, and returns the token. The tests cover OTP login, user
 * info and logout, and the square's filters and paging.
 */
package com.dratevex.um3.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    final OkHttpClient http = new OkHttpClient();
    StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start(0);
    }

    @After
    public void stop() throws IOException {
        server.close();
    }

    /** POSTs a form (name, value, ...) or GETs with a query when post is false; answers the envelope. */
    JsonObject call(boolean post, String path, String... fields) throws IOException {
        Request.Builder r = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            // Fields come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
            // on the last name.
            for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
            r.url(server.baseUrl() + path).post(form.build());
        } else {
            okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(server.baseUrl() + path).newBuilder();
            for (int i = 0; i < fields.length; i += 2) url.addQueryParameter(fields[i], fields[i + 1]);
            r.url(url.build());
        }
        try (Response response = http.newCall(r.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A code of 0 must come with status 200 and any other code with 400, so refused calls
            // such as BAD_CODE or LOGGED_OUT are checked here too.
            assertEquals(body.get("code").getAsInt() == 0 ? 200 : 400, response.code());
            return body;
        }
    }

    String login(String phone) throws IOException {
        call(true, "v1/auth/send_otp", "code", "+86", "phone_number", phone);
        return call(true, "v1/auth/verify_otp", "phone_number", phone, "otp_code", server.lastCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void smsCodeLogsInAndTheTokenNamesTheUser() throws IOException {
        assertTrue(server.baseUrl().startsWith("http://127.0.0.1:") && server.baseUrl().endsWith("/api/"));
        call(true, "v1/auth/send_otp", "code", "+86", "phone_number", "13800000001");
        String code = server.lastCode("13800000001");
        assertNotNull(code);
        // Picks a code that cannot be the issued one: if the server issued 000000, 111111 is sent
        // instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = call(true, "v1/auth/verify_otp", "phone_number", "13800000001", "otp_code", wrong);
        assertEquals(Api.BAD_CODE, refused.get("code").getAsInt());
        String token = call(true, "v1/auth/verify_otp", "phone_number", "13800000001", "otp_code", code)
                .getAsJsonObject("data").get("token").getAsString();

        JsonObject user = call(false, "v1/users/info", "token", token).getAsJsonObject("data").getAsJsonObject("user");
        assertEquals("13800000001", user.get("phone").getAsString());
        // An unknown token answers LOGGED_OUT; after logout the real token answers the same.
        assertEquals(Api.LOGGED_OUT, call(false, "v1/users/info", "token", "nobody").get("code").getAsInt());
        call(true, "v1/auth/logout", "token", token);
        assertEquals(Api.LOGGED_OUT, call(false, "v1/users/info", "token", token).get("code").getAsInt());
    }

    @Test
    public void squareShowsOthersThatMatchTheFilterPageByPage() throws IOException {
        String me = login("100");
        // Each row is phone, gender, birthday, native language. Under the first filter (female,
        // en, age 18 to 40), 102 is male, 103 is too old, 104 speaks ja and 105 is hidden, which
        // leaves only 101.
        String[][] people = {{"101", "female", "2000-01-01", "en"}, {"102", "male", "2000-01-01", "en"},
                {"103", "female", "1960-01-01", "en"}, {"104", "female", "1999-01-01", "ja"}, {"105", "female", "2001-01-01", "en"}};
        String hidden = null;
        for (String[] p : people) {
            String t = login(p[0]);
            call(true, "v1/users/fill", "token", t, "fill_type", "guide", "nickname", "n" + p[0], "gender", p[1], "birthday", p[2], "native_language", p[3]);
            // The loop leaves hidden holding the token of the last person, 105.
            hidden = t;
        }
        call(true, "v1/users/hide_from_square", "token", hidden, "hide_from_square", "true");

        JsonObject first = call(false, "v1/square/users", "token", me, "gender", "female", "language", "en",
                "age_min", "18", "age_max", "40", "page", "1", "page_size", "1").getAsJsonObject("data");
        JsonArray users = first.getAsJsonArray("users");
        assertEquals(1, users.size());
        assertEquals("n101", users.get(0).getAsJsonObject().get("nickname").getAsString());
        assertEquals("stranger", users.get(0).getAsJsonObject().get("relation").getAsString());
        // total_count counts every match, not just the one row on this page.
        assertEquals(1, first.getAsJsonObject("page_info").get("total_count").getAsInt());
        // With no gender or language filter and ages 18 to 100, 101 to 104 all fit and 105 stays
        // hidden. At page_size 2 that gives two pages, and the test expects page 2 to end with
        // n101.
        JsonObject all = call(false, "v1/square/users", "token", me, "age_min", "18", "age_max", "100", "page", "2", "page_size", "2")
                .getAsJsonObject("data");
        assertEquals(2, all.getAsJsonObject("page_info").get("total_pages").getAsInt());
        assertEquals("n101", all.getAsJsonArray("users").get(1).getAsJsonObject().get("nickname").getAsString());
    }
}
