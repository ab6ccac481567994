package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.stubserver.StubServer;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: another user's profile; say hi sends a friend request, the UUID is copied. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000107", "Visitor");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void aStrangerGetsAFriendRequestAndTheUuidIsCopied() throws Exception {
        JsonObject other = ProfileTests.other(server, "13800000108", "Stranger");
        String uuid = other.get("uuid").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("USER_UUID", uuid);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        until(() -> activity.user2 != null);
        assertEquals("Stranger", activity.binding.tvName.getText().toString());

        activity.binding.tvUuid.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uuid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.binding.tvOption.performClick();
        String token = other.get("token").getAsString();
        String[] requests = new String[1];
        until(() -> {
            try (Response r = new OkHttpClient().newCall(new Request.Builder()
                    .url(server.baseUrl() + "v1/friends/requests_list?token=" + token).build()).execute()) {
                requests[0] = r.body().string();
            } catch (Exception e) {
                requests[0] = "";
            }
            return requests[0].contains("Visitor");
        });
        assertTrue(requests[0], requests[0].contains("Visitor"));
    }
}
