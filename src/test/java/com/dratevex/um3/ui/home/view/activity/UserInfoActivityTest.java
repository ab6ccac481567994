/*
 * Tests for another user's profile screen, UserInfoActivity, which is opened with a USER_UUID
 * extra. Each test runs against a StubServer where a Visitor user was logged in during setup. Each
 * test waits for user2, the loaded profile, then taps buttons and menus. It checks the result on
 * the server through the friends and blacklist endpoints. The tap helper finds a view by its text
 * and climbs to the nearest ancestor with a click listener; myToken reads the logged-in user's
 * token from SPUtils. The tests cover a friend request with a UUID copy, accepting a request and
 * then blocking, and deleting a friend and then blocking.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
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
import org.robolectric.Shadows;

import java.util.ArrayList;

/** J10: another user's profile; say hi sends a friend request, the UUID is copied; a request is accepted, the menu blocks. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // The logged-in user is saved where SPUtils.getUserInfo finds it, which the tests rely on
        // for me and myToken.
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
        // user2 becomes non-null once the profile has loaded from the server.
        until(() -> activity.user2 != null);
        assertEquals("Stranger", activity.binding.tvName.getText().toString());

        // Tapping the UUID copies it to the clipboard, read back just below.
        activity.binding.tvUuid.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uuid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // For a stranger, tvOption sends the friend request.
        activity.binding.tvOption.performClick();
        String token = other.get("token").getAsString();
        // A one-element array lets the lambda keep the last response body, because a lambda can
        // capture only effectively final locals.
        String[] requests = new String[1];
        until(() -> {
            // Reads the Stranger's incoming requests straight from the server with OkHttp;
            // try-with-resources closes the Response on each poll.
            try (Response r = new OkHttpClient().newCall(new Request.Builder()
                    .url(server.baseUrl() + "v1/friends/requests_list?token=" + token).build()).execute()) {
                requests[0] = r.body().string();
            } catch (Exception e) {
                // A failed call counts as not ready yet, so until keeps polling.
                requests[0] = "";
            }
            return requests[0].contains("Visitor");
        });
        // The last body is the failure message, so a failure shows what the server returned.
        assertTrue(requests[0], requests[0].contains("Visitor"));
    }

    /** Taps the view that shows this text, or the nearest ancestor that takes taps, as a finger would. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any TextView whose text contains the given text, ignoring
        // case, so the first match is taken; found.get(0) throws if nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void aRequestAcceptedOnTheProfileOpensTheChatAndTheMenuBlocksTheFriend() throws Exception {
        // me is the Visitor's uuid, which is the target of the Asker's request.
        String me = SPUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUuid();
        JsonObject other = ProfileTests.other(server, "13800000109", "Asker");
        // The Asker sends the request first, so the profile opens on an incoming request.
        ProfileTests.post(server, "v1/friends/requests", other.get("token").getAsString(), "friend_uuid", me, "content", "hi", "source", "search");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("USER_UUID", other.get("uuid").getAsString());
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // A non-null friend_request_id shows the profile knows about the pending request that
        // btnRight acts on.
        until(() -> activity.user2 != null && activity.user2.getFriend_request_id() != null);

        // btnRight accepts the request, which should start ChatActivity.
        activity.binding.btnRight.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] chat = new Intent[1];
        until(() -> {
            // Each poll takes the next started activity; ones that are not ChatActivity are
            // skipped and dropped.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith(".ChatActivity")) chat[0] = next;
            return chat[0] != null;
        });
        // getLongExtra falls back to 0, so a value above 0 proves a chat id was passed.
        assertTrue(chat[0].getLongExtra("CHAT_ID", 0) > 0);
        // A friend's profile shows the chat card alone, not the request's buttons.
        until(() -> "friend".equals(activity.user2.getRelation()));
        // isShown is false if the button or any ancestor is hidden.
        assertFalse(activity.binding.btnRight.isShown());

        activity.binding.inTop.ivMore.performClick();
        View menu = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        int exactly = View.MeasureSpec.EXACTLY;
        // Gives the menu's views real sizes at a fixed 1080x1920 before the text search and tap.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        menu.layout(0, 0, 1080, 1920);
        tap(menu, activity.getString(R.string.tv_option_block));
        // btn_secondary confirms the block in the dialog.
        activity.blockOrDeleteDialog.findViewById(R.id.btn_secondary).performClick();
        // Polls the Visitor's blacklist until it contains the Asker's uuid.
        until(() -> ProfileTests.asks(server, "v1/blacklist/list", myToken()).contains(other.get("uuid").getAsString()));
        assertTrue(ProfileTests.asks(server, "v1/blacklist/list", myToken()).contains(other.get("uuid").getAsString()));
    }

    @Test
    public void blockAfterAConfirmedDeleteShowsAndDoesTheBlock() throws Exception {
        String me = SPUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUuid();
        JsonObject other = ProfileTests.other(server, "13800000110", "Friend");
        String uuid = other.get("uuid").getAsString();
        // Requests in both directions make the two users friends; the wait below confirms the
        // relation is "friend".
        ProfileTests.post(server, "v1/friends/requests", other.get("token").getAsString(), "friend_uuid", me, "content", "hi", "source", "search");
        ProfileTests.post(server, "v1/friends/requests", myToken(), "friend_uuid", uuid, "content", "hi", "source", "search");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("USER_UUID", uuid);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        until(() -> activity.user2 != null && "friend".equals(activity.user2.getRelation()));
        Application app = RuntimeEnvironment.getApplication();

        activity.binding.inTop.ivMore.performClick();
        ProfileTests.tap(Shadows.shadowOf(app).getLatestPopupWindow().getContentView(), activity.getString(R.string.tv_option_delete_firend));
        // btn_secondary confirms the delete.
        activity.blockOrDeleteDialog.findViewById(R.id.btn_secondary).performClick();
        until(() -> !"friend".equals(activity.user2.getRelation()));
        assertFalse("friend".equals(activity.user2.getRelation()));

        activity.binding.inTop.ivMore.performClick();
        ProfileTests.tap(Shadows.shadowOf(app).getLatestPopupWindow().getContentView(), activity.getString(R.string.tv_option_block));
        TextView title = activity.blockOrDeleteDialog.findViewById(R.id.tv_title);
        // The dialog is reused after the delete, so its title must now show the block text.
        assertEquals(activity.getString(R.string.tv_add_to_black_list), title.getText().toString());
        activity.blockOrDeleteDialog.findViewById(R.id.btn_secondary).performClick();
        until(() -> ProfileTests.asks(server, "v1/blacklist/list", myToken()).contains(uuid));
        assertTrue(ProfileTests.asks(server, "v1/blacklist/list", myToken()).contains(uuid));
    }

    private static String myToken() {
        // Read fresh on each call from the stored user.
        return SPUtils.getUserInfo(RuntimeEnvironment.getApplication()).getToken();
    }
}
