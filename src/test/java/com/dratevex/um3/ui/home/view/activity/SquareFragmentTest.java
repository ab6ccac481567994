package com.dratevex.um3.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;

import app.action.SquareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J8: the square tab of the home screen lists the peers from the server; say hi sends them a request, within the daily quota. */
@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** The row of the square's list that shows this nickname, or null. */
    static View row(RecyclerView list, String nickname) {
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && nickname.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    static SquareFragment openSquare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("SELECT_GROUND", Boolean.TRUE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        return (SquareFragment) home.fragmentChangeManager.getCurrentFragment();
    }

    @Test
    public void peersAreListedAndSayHiSendsThemARequest() throws Exception {
        server.store().login("13800000111").addProperty("city", "Paris");
        String me = HomeActivityTest.logIn(server, "13800000111", "Walker").get("token").getAsString();
        // Nine of today's ten greetings are used up already, on users who are not on the square.
        for (int i = 0; i < 9; i++) {
            String uuid = server.store().login("1390000000" + i).get("uuid").getAsString();
            ProfileTests.post(server, "v1/friends/requests", me, "friend_uuid", uuid, "content", "hi", "source", "square");
        }
        String peer = ProfileTests.other(server, "13800000112", "Peer").get("token").getAsString();
        ProfileTests.other(server, "13800000118", "Later");
        SquareFragment square = openSquare();
        RecyclerView list = square.binding.recyclerView;
        until(() -> row(list, "Peer") != null && "1".contentEquals(square.binding.greetBadge.getText()));
        assertEquals("1", square.binding.greetBadge.getText().toString());

        row(list, "Peer").findViewById(R.id.cl_hi).performClick();
        until(() -> ProfileTests.asks(server, "v1/friends/requests_list", peer).contains("Walker"));
        assertTrue(ProfileTests.asks(server, "v1/friends/requests_list", peer).contains("Walker"));
        until(() -> row(list, "Peer").findViewById(R.id.tv_send).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(list, "Peer").findViewById(R.id.tv_send).getVisibility());

        row(list, "Later").findViewById(R.id.cl_hi).performClick();
        assertEquals(square.getString(R.string.tv_greet_count_has_finish_today), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutACityTheSquareOffersTheIpLocationsCityThenListsThePeers() throws Exception {
        HomeActivityTest.logIn(server, "13800000116", "Newcomer");
        ProfileTests.other(server, "13800000117", "Local");
        SquareFragment square = openSquare();
        until(() -> square.cityPopup != null && square.cityPopup.isShowing());
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        RecyclerView list = square.binding.recyclerView;
        until(() -> row(list, "Local") != null);
        assertTrue(square.binding.cityText.getText().length() > 0);
        assertTrue(row(list, "Local") != null);
    }
}
