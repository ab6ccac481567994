/*
 * Checks picking a hometown from the profile editor. The picker opens at city level for the
 * detected location, and two backs reach the country list and its side index. A touch at the
 * bottom of the index scrolls the list, then taps go down from country to province to city. The
 * city's ISO code must reach the server, and the editor must show the city and country. The small
 * 320×240 dp screen gives the index a list longer than the view to scroll.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.tap;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.annotation.Config;

/** J17: the hometown picked from the profile editor, country by country, with the side index. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h240dp")
public class SelectCountryOrCityActivityTest {
    private StubServer server;
    private JsonObject onServer;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        String uuid = HomeActivityTest.logIn(server, "13800000115", "Traveller").get("uuid").getAsString();
        onServer = server.store().userByUuid(uuid);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void theHometownIsPickedFromTheListsAndSaved() throws Exception {
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        // The hometown screen is opened only after the editor has its IP location.
        until(() -> edit.ipLocation != null);
        edit.binding.tvHometown.performClick();
        SelectCountryOrCityActivity select = Robolectric.buildActivity(SelectCountryOrCityActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        View screen = select.getWindow().getDecorView();
        // Opens three levels deep, at the city list for the detected place.
        until(() -> select.level != null && select.level == 3);
        assertEquals("China > Beijing", ((android.widget.TextView) select.binding.titleView).getText().toString());

        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // First back goes to provinces; wait for them before the second back.
        until(() -> select.provinceList != null);
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View index = (View) select.binding.sideBar;
        until(() -> index.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, index.getVisibility());
        tap(screen, "China");
        // China's provinces come from the server: back only once they show, or they land on the countries.
        until(() -> select.level == 2);
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(() -> select.level == 1);
        long now = SystemClock.uptimeMillis();
        // A down event one pixel above the index's bottom edge, at x 1, picks its last entry and
        // scrolls the list away from the top.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, index.getHeight() - 1, 0));
        // Some position past 0 proves the list scrolled.
        until(() -> select.layoutManager.findFirstVisibleItemPosition() > 0);
        assertTrue(select.layoutManager.findFirstVisibleItemPosition() > 0);

        tap(screen, "United States");
        until(() -> select.level == 2);
        tap(screen, "California");
        until(() -> select.level == 3);
        tap(screen, "San Diego");
        until(() -> select.isFinishing());
        // The selection is saved to the server before the screen finishes.
        assertEquals("US-CA-3", onServer.get("hometown_city_iso_code").getAsString());
        until(() -> "San Diego, United States".contentEquals(edit.binding.tvHometown.getText()));
        assertEquals("San Diego, United States", edit.binding.tvHometown.getText().toString());
    }
}
