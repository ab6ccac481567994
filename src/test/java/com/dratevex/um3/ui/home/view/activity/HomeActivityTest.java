/*
 * Drives the home activity under Robolectric against a stub HTTP and WebSocket server that each
 * test starts fresh, with the API base URL pointed at it and a user already logged in. logIn
 * creates the user on the server, reads the profile back through the users info endpoint and
 * stores it in shared preferences, and other test classes in this package reuse it. The tests
 * check which bottom tab opens for plain, guide and push intents, and that push and WeChat setup
 * waits for consent. They also check that friend requests, invite tokens and socket messages reach
 * the badges, dialogs and chat list. Work that runs off the main thread is awaited by polling
 * while the main looper is idled.
 */
package com.dratevex.um3.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.friendlist.MessageListFragment;
import com.dratevex.um3.ui.application.ApeApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import app.push.NotificationListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The home screen against the stub server, as a logged-in user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start(0);
        // ApiHelper.baseUrl is a static field, so it is set before any activity is built; the
        // screens under test are then created with this server's address in place.
        ApiHelper.baseUrl = server.baseUrl();
        // Runs after the base URL is set because logIn calls the server, so every test in the
        // class starts with a stored user.
        logIn(server, "13800000009", "Home");
    }

    @After
    public void stop() throws IOException {
        // Each test made its own server in start, and JUnit runs this even when the test failed,
        // so a server never carries over to the next test.
        server.close();
    }

    /** Makes the user on the server and keeps its info as the login screen does (SP user_key). */
    public static JsonObject logIn(StubServer server, String phone, String nickname) throws IOException {
        // The nickname is added to the object the store returned before the profile is fetched;
        // the profile that comes back, not this object, is what gets saved and returned.
        JsonObject made = server.store().login(phone);
        made.addProperty("nickname", nickname);
        // The token travels in the query string of a GET; a reply without data or user makes the
        // chained getAsJsonObject calls end in a NullPointerException, failing the caller.
        Request request = new Request.Builder().url(server.baseUrl() + "v1/users/info?token=" + made.get("token").getAsString()).build();
        // try-with-resources closes the response and its body once the user is parsed, even if
        // parsing throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject user = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("user");
            // The user is saved through the test application's context, the same context later
            // tests pass to SPUtils.getUserInfo.
            Context context = RuntimeEnvironment.getApplication();
            SPUtils.saveUserInfo(context, user.toString());
            return user;
        }
    }

    @Test
    public void opensOnTheChatsTabOrTheSquareAndPushIntentsPickTheirTab() {
        // setup() takes the activity through create, start, resume and visible, so the tab chosen
        // during creation is already selected in the nav view.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(R.id.home_um3, home.binding.navView.getSelectedItemId());
        assertFalse(home.isSquareVisible);

        // The guide's extras ask for the ground tab: SELECT_GROUND true with FROM_PAGE PAGE_GUIDE
        // selects home_ground and leaves its fragment unhidden.
        Intent fromGuide = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("SELECT_GROUND", Boolean.TRUE).putExtra("FROM_PAGE", "PAGE_GUIDE");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, fromGuide).setup();
        home = controller.get();
        assertEquals(R.id.home_ground, home.binding.navView.getSelectedItemId());
        assertTrue(home.isSquareVisible);
        assertFalse(home.fragmentChangeManager.getCurrentFragment().isHidden());

        // newIntent hands the intent to the running activity; GOTO_REQUEST moves it to the friends
        // tab, and idling the main looper lets posted work finish before the checks.
        controller.newIntent(new Intent().putExtra("GOTO_PAGE", "GOTO_REQUEST"));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.home_friends, home.binding.navView.getSelectedItemId());
        assertEquals(View.GONE, home.binding.tipLayout.getVisibility());
        // Setting the selected item in code is enough to show mineImage.
        home.binding.navView.setSelectedItemId(R.id.home_mine);
        assertEquals(View.VISIBLE, home.binding.mineImage.getVisibility());
    }

    @Test
    public void aTappedFriendRequestNotificationOpensHomeOnTheRequests() {
        ApeApplication application = (ApeApplication) RuntimeEnvironment.getApplication();
        // The push payload is a JSON string whose friend_request action makes the listener start
        // HomeActivity; that intent is then replayed into a fresh activity to see which tab it
        // picks.
        new NotificationListener(application).onNotificationClicked("{\"action\":\"friend_request\"}");
        // getNextStartedActivity takes the oldest intent started on the application off the queue,
        // so this test must not have started anything earlier.
        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        assertEquals(R.id.home_friends, home.binding.navView.getSelectedItemId());
    }

    @Test
    public void pushAndWeChatAreSetUpOnceHomeOpensAfterConsent() {
        ApeApplication application = (ApeApplication) RuntimeEnvironment.getApplication();
        // First launch with no first_pup consent flag saved: umengInitialized stays false.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertFalse(application.umengInitialized);

        // Consent is recorded as first_pup in other_file, the same key LaunchActivityTest finds
        // written after agreeing; the second home launch then sets umengInitialized and wxApi.
        SPUtils.saveDatas(application, "other_file", 0, java.util.Map.of("first_pup", "1"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(application.umengInitialized);
        assertTrue(ApeApplication.wxApi != null);
    }

    @Test
    public void aWaitingFriendRequestShowsTheFriendsBadge() throws Exception {
        // The logged-in user's uuid becomes the friend_uuid of a request that a second user posts
        // as a form before home opens, so the request is already waiting on the server.
        String me = SPUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUuid();
        String them = server.store().login("13800000010").get("token").getAsString();
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("token", them).add("friend_uuid", me)
                .add("content", "hi").add("source", "search").build();
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "v1/friends/requests").post(form).build())
                .execute().close();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The badge is set from work off the main thread, so the loop sleeps and idles the looper
        // up to 100 times, 100 × 50 ms = about 5 seconds, stopping once the badge is visible.
        for (int i = 0; i < 100 && home.binding.friendUnread.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, home.binding.friendUnread.getVisibility());
    }

    @Test
    public void theInviteLinkTheAppWasOpenedWithOpensTheChatOrTellsItIsUsedUp() throws Exception {
        // A second user creates an invite link; its invite_token goes into the static
        // ApeApplication.sessionToken, which home reads as the token the app was opened with.
        String inviter = server.store().login("13800000011").get("token").getAsString();
        String link = ProfileTests.post(server, "v1/friends/invite_link", inviter);
        ApeApplication.sessionToken = JsonParser.parseString(link).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("invite_link").get("invite_token").getAsString();
        ApeApplication application = (ApeApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The one-element array lets the lambda record the ChatActivity intent, because a lambda
        // may only capture effectively final locals.
        Intent[] chat = new Intent[1];
        // Each poll takes one started intent off the queue, so intents for other activities are
        // dropped until the chat one comes.
        ProfileTests.until(() -> {
            Intent next = Shadows.shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(ChatActivity.class.getName())) chat[0] = next;
            return chat[0] != null;
        });
        // getLongExtra falls back to 0 when CHAT_ID is absent, so a positive value shows that the
        // server accepted the invite and returned a chat.
        assertTrue(chat[0].getLongExtra("CHAT_ID", 0) > 0);

        // An unknown token gives no chat; home shows toastDialog instead, and its secondary button
        // closes it and sets the field back to null.
        ApeApplication.sessionToken = "no-such-link";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ProfileTests.until(() -> home.toastDialog != null && home.toastDialog.isShowing());
        assertTrue(home.toastDialog.isShowing());
        home.toastDialog.findViewById(R.id.btn_secondary).performClick();
        assertEquals(null, home.toastDialog);
    }

    @Test
    public void aMessageInAChatWithNoRoomYetIsSavedAndListedOnTheChatsTabWithItsBadge() throws Exception {
        // Here the token, not the uuid, is read: accept_invite is posted as the logged-in user, so
        // the two users are friends with a chat_id before home opens.
        String me = SPUtils.getUserInfo(RuntimeEnvironment.getApplication()).getToken();
        String writer = ProfileTests.other(server, "13800000012", "Writer").get("token").getAsString();
        String link = ProfileTests.post(server, "v1/friends/invite_link", writer);
        String invite = JsonParser.parseString(link).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("invite_link").get("invite_token").getAsString();
        long chatId = JsonParser.parseString(ProfileTests.post(server, "v1/friends/accept_invite", me, "invite_token", invite))
                .getAsJsonObject().getAsJsonObject("data").get("chat_id").getAsLong();
        // What the app takes from the app info's host_config.ws.
        MessageWebsocketService.setWsHost(server.root().substring("http://".length()) + "ws");
        // The service outlives a test (one per process): the one of an earlier test goes.
        MessageWebsocketService.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        // Built only after the host is set and the earlier service is disconnected; with no
        // extras, home opens on the tab whose current fragment is cast to MessageListFragment
        // below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Peer.frame wraps the JSON chat message as a message frame; replacing w-1 with w-2 later
        // gives the second send its own local_unique_id.
        String frame = com.dratevex.um3.stubserver.Peer.frame("message",
                "{\"action\":\"chat\",\"chat_id\":" + chatId + ",\"m_type\":\"text\",\"content\":\"hello\",\"local_unique_id\":\"w-1\"}");
        // The writer's own socket, identified by the token header, sends the frames; its listener
        // does nothing, since only the home screen's reaction is checked.
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.root() + "ws").header("token", writer).build(),
                new WebSocketListener() { });
        socket.send(frame);
        // The first message is for a chat with no room kept yet, and the wait ends once a row with
        // the writer's nickname is in the chats list.
        RecyclerView chats = ((MessageListFragment) home.fragmentChangeManager.getCurrentFragment()).binding.recyclerView;
        ProfileTests.until(() -> SquareFragmentTest.row(chats, "Writer") != null);
        assertTrue(SquareFragmentTest.row(chats, "Writer") != null);
        // The next message goes to the room now kept: the UM3 tab's unread badge.
        socket.send(frame.replace("w-1", "w-2"));
        ProfileTests.until(() -> home.binding.msgUnread.getVisibility() == View.VISIBLE);
        // Code 1000 is the WebSocket normal closure; the cleanup runs before the final assertion,
        // so a failing check cannot skip it.
        socket.close(1000, null);
        MessageWebsocketService.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        MessageWebsocketService.setWsHost(null);
        assertEquals(View.VISIBLE, home.binding.msgUnread.getVisibility());
    }
}
