/*
 * Runs the block list screen against a fresh server per test. With nobody blocked, the empty view
 * shows and the list is gone. In the second test a user is blocked through the API before the
 * screen opens. Clicking that user's row then unblocks them: the row's status text changes, the
 * server's list no longer holds their uuid, and the square lists them again.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: the block list against the stub server; an unblocked user leaves it and shows on the square again. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    private StubServer server;
    /**
     * The logged-in user's JSON; its token authorises the direct blacklist calls.
     */
    private JsonObject me;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // The stored record for this phone gets a city before the app logs in with the same phone.
        server.store().login("13800000103").addProperty("city", "Paris");
        me = HomeActivityTest.logIn(server, "13800000103", "Blocker");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // The list loads asynchronously, so the empty state is awaited before the list's
        // visibility is checked.
        until(() -> activity.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.listView.getVisibility());
    }

    @Test
    public void aBlockedUserIsListedAndUnblocked() throws Exception {
        JsonObject other = ProfileTests.other(server, "13800000104", "Pest");
        // Blocking through the API with the app user's token means the activity's first load
        // already contains exactly this user.
        ProfileTests.post(server, "v1/blacklist/add", me.get("token").getAsString(),
                "user_uuid", other.get("uuid").getAsString());
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        until(() -> activity.binding.listView.getChildCount() == 1);
        // Lays the list out at 1080 by 1920 so the row has a size before it is read and clicked.
        activity.binding.listView.layout(0, 0, 1080, 1920);

        View row = activity.binding.listView.getChildAt(0);
        assertEquals("Pest", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The row stays in the list after the click; only its status text changes, which the next
        // lines wait for.
        row.performClick();
        TextView status = row.findViewById(R.id.tv_status);
        until(() -> activity.getString(R.string.tv_user_has_reomve_blocklist).contentEquals(status.getText()));
        assertEquals(activity.getString(R.string.tv_user_has_reomve_blocklist), status.getText().toString());
        // The raw response is the assertion message, so a failure prints what the server still
        // lists.
        String left = ProfileTests.asks(server, "v1/blacklist/list", me.get("token").getAsString());
        assertFalse(left, left.contains(other.get("uuid").getAsString()));

        // Unblocked, the user shows on the square again.
        androidx.recyclerview.widget.RecyclerView square = SquareFragmentTest.openSquare().binding.recyclerView;
        // row returns null until a row named "Pest" appears, so until polls while the square
        // loads.
        until(() -> SquareFragmentTest.row(square, "Pest") != null);
        assertNotNull(SquareFragmentTest.row(square, "Pest"));
    }
}
