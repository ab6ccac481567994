/*
 * Searches for users by uuid against a fresh server. A logged-in peer's uuid makes the search
 * start UserInfoActivity with that uuid as USER_UUID. An unknown id shows the not-found layout and
 * hides the search panel.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.stubserver.Peer;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33: a peer's UUID typed into the search finds its profile; an unknown one shows the not-found state. */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000211", "Seeker");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void aPeersUuidOpensItsProfileAndAnUnknownOneIsNotFound() throws Exception {
        Peer peer = new Peer(server.root(), "13800000212", server::lastCode);
        // logIn returns the peer's uuid, which is what gets typed into the search.
        String uuid = peer.logIn();
        FriendSearchActivity activity = Robolectric.buildActivity(FriendSearchActivity.class).setup().get();
        EditText input = (EditText) activity.binding.uuidInput;

        input.setText(uuid);
        // Clicking the search panel starts the search for the typed text.
        activity.binding.searchPanel.performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the typed uuid unchanged as USER_UUID.
        assertEquals(uuid, profile.getStringExtra("USER_UUID"));

        // This id is expected to match no user, so the not-found state replaces the search panel.
        input.setText("00000000");
        activity.binding.searchPanel.performClick();
        until(() -> activity.binding.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.notFoundLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.searchPanel.getVisibility());
    }
}
