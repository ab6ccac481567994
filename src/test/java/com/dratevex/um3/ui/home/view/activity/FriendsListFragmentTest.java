package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.post;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.google.gson.JsonObject;

import app.friendlist.FriendsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: the friends tab lists friends A-Z with their index letters, counts waiting requests, opens a friend's profile. */
@RunWith(RobolectricTestRunner.class)
public class FriendsListFragmentTest {
    private StubServer server;
    private String me;
    private String myToken;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        me = HomeActivityTest.logIn(server, "13800000231", "Lister").get("uuid").getAsString();
        myToken = server.store().login("13800000231").get("token").getAsString();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Another user who asks the app's user; asked back, they are friends at once. */
    private String asks(String phone, String nickname) throws Exception {
        JsonObject other = ProfileTests.other(server, phone, nickname);
        post(server, "v1/friends/requests", other.get("token").getAsString(), "friend_uuid", me, "content", "hi", "source", "search");
        return other.get("uuid").getAsString();
    }

    private String friend(String phone, String nickname) throws Exception {
        String uuid = asks(phone, nickname);
        post(server, "v1/friends/requests", myToken, "friend_uuid", uuid, "content", "hi", "source", "search");
        return uuid;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void friendsAreListedUnderTheirInitialsAndOneOpensItsProfile() throws Exception {
        friend("13800000232", "Bella");
        String anna = friend("13800000233", "Anna");
        friend("13800000234", "Brian");
        asks("13800000235", "Waiting");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navView.setSelectedItemId(R.id.home_friends);
        FriendsListFragment fragment = (FriendsListFragment) home.fragmentChangeManager.getCurrentFragment();
        RecyclerView rows = fragment.getBinding().rvContent;
        until(() -> rows.getChildCount() == 5);

        assertEquals("Friend requests (1)", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals(View.VISIBLE, fragment.getBinding().sideBar.getVisibility());
        assertEquals("A Anna", text(rows.getChildAt(2), R.id.tv_index) + " " + text(rows.getChildAt(2), R.id.tv_name));
        assertEquals("B Bella", text(rows.getChildAt(3), R.id.tv_index) + " " + text(rows.getChildAt(3), R.id.tv_name));
        assertEquals(" Brian", text(rows.getChildAt(4), R.id.tv_index) + " " + text(rows.getChildAt(4), R.id.tv_name));

        rows.getChildAt(2).findViewById(R.id.cl_info).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(anna, profile.getStringExtra("USER_UUID"));

        rows.getChildAt(0).findViewById(R.id.cl_info).performClick();
        assertEquals(FriendRequestsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
