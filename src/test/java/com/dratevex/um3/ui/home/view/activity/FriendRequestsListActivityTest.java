/*
 * Two peers send friend requests to the app's user before the list opens. The one from the second
 * peer shows first. The other is accepted from its profile, which opens a chat, and the list drops
 * to one row. Ignoring that last request empties the list, and a click on the emptied screen
 * starts FriendSearchActivity.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.Peer;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J32: the friend requests a peer sent; one accepted from its profile, one ignored; the empty list. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestsListActivityTest {
    private StubServer server;
    /**
     * The app user's uuid, which both peers send their requests to.
     */
    private String me;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        me = HomeActivityTest.logIn(server, "13800000201", "Host").get("uuid").getAsString();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private Peer peer(String phone) throws Exception {
        // server::lastCode lets the peer read the SMS code the server issued for its phone and
        // complete login.
        Peer peer = new Peer(server.root(), phone, server::lastCode);
        peer.logIn();
        return peer;
    }

    @Test
    public void aRequestIsAcceptedIntoAChatAnotherIgnoredThenTheListIsEmpty() throws Exception {
        // Sent in this order, the later request ("Hi there") appears in row 0, so the Beijing
        // request is row 1.
        peer("13800000202").request(me, "Hello from Beijing");
        peer("13800000203").request(me, "Hi there");
        FriendRequestsListActivity activity = Robolectric.buildActivity(FriendRequestsListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) activity.binding.g;
        until(() -> rows.getChildCount() == 2);
        assertEquals("Hi there", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());

        // Clicking the row's message area opens the requester's profile rather than accepting
        // directly.
        rows.getChildAt(1).findViewById(R.id.cl_msg).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        until(() -> user.user2 != null);
        // On this profile the right button accepts the request and starts ChatActivity.
        user.binding.btnRight.performClick();
        // peekNextStartedActivity does not consume the intent, so it can be polled;
        // getNextStartedActivity then takes it.
        until(() -> shadowOf(user).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        // The list, still open underneath, drops the accepted request on its own.
        until(() -> rows.getChildCount() == 1);

        // btn_delete ignores the last request, which leaves the list empty.
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        until(() -> ((View) activity.binding.c).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((View) activity.binding.g).getVisibility());
        ((View) activity.binding.d).performClick();
        assertEquals(FriendSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

