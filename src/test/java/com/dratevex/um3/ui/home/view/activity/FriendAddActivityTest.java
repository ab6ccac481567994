/*
 * Sends a friend request from a stranger's profile. The profile's right button opens
 * FriendAddActivity. The typed message updates a length counter, and sending closes the page. The
 * stranger's own request list then holds the message and the sender's nickname.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity;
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

/** J34: from a stranger's profile, the add-friend page sends the request with the typed message. */
@RunWith(RobolectricTestRunner.class)
public class FriendAddActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000221", "Adder");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void theTypedMessageReachesTheStrangerAndThePageCloses() throws Exception {
        JsonObject other = ProfileTests.other(server, "13800000222", "Stranger");
        // USER_UUID names whose profile opens; here the stranger created by ProfileTests.other.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("USER_UUID", other.get("uuid").getAsString());
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // user2 is set once the profile has loaded, so the button is pressed only after that.
        until(() -> profile.user2 != null);
        profile.binding.btnRight.performClick();
        Intent add = shadowOf(profile).getNextStartedActivity();
        // For a stranger the right button leads to the add-friend page.
        assertEquals(FriendAddActivity.class.getName(), add.getComponent().getClassName());

        FriendAddActivity activity = Robolectric.buildActivity(FriendAddActivity.class, add).setup().get();
        activity.binding.etContent.setText("Let's practise English together");
        // The counter shows the typed length over 200: "Let's practise English together" is 31
        // characters.
        assertEquals("31/200", activity.binding.tvCount.getText().toString());
        activity.binding.btnSure.performClick();
        // The page finishes after sending, so isFinishing is awaited before the server is asked.
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());

        // The list is read with the stranger's token, so it shows requests received by the
        // stranger; the response is the assertion message.
        String token = other.get("token").getAsString();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "v1/friends/requests_list?token=" + token).build()).execute()) {
            String requests = r.body().string();
            assertTrue(requests, requests.contains("Let's practise English together") && requests.contains("Adder"));
        }
    }
}
