/*
 * Checks the square filter against the stub server. In the first test, a tap at the age slider's
 * left end keeps 18 - 100. Saving female then reloads the square with Alice but not Bob, and reset
 * on a new filter screen brings Bob back. In the second, a tapped MBTI type survives pause and
 * resume and filters the list. Each test sets up its own users, so a phone number is not shared
 * between tests.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static com.dratevex.um3.ui.home.view.activity.SquareFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.stubserver.StubServer;

import app.action.SquareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J9: the age slider's low end; a gender saved in the square filter reloads the square with only the peers that match; reset brings back all. */
@RunWith(RobolectricTestRunner.class)
public class SquareFilterActivityTest {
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

    @Test
    public void aSavedGenderNarrowsTheSquareAndResetWidensIt() throws Exception {
        // The seeker's record gets a city before the device logs it in.
        server.store().login("13800000113").addProperty("city", "Paris");
        HomeActivityTest.logIn(server, "13800000113", "Seeker");
        ProfileTests.other(server, "13800000114", "Alice").addProperty("gender", "female");
        ProfileTests.other(server, "13800000115", "Bob").addProperty("gender", "male");
        SquareFragment square = SquareFragmentTest.openSquare();
        RecyclerView list = square.binding.recyclerView;
        // Both peers must show before filtering, or the later absence would prove nothing.
        until(() -> row(list, "Alice") != null && row(list, "Bob") != null);
        assertNotNull(row(list, "Bob"));

        SquareFilterActivity filter = Robolectric.buildActivity(SquareFilterActivity.class).setup().get();
        // The age slider runs from 18, where the filter starts: a finger at its left end keeps 18.
        View ages = filter.binding.sbAge;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at x 0, halfway up the slider, is a tap at its left end.
            ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, ages.getHeight() / 2f, 0));
        }
        assertEquals("18 - 100", filter.binding.tvAge.getText().toString());
        ((View) filter.binding.rbGirl).performClick();
        ((View) filter.binding.btnRight).performClick();
        // Save reloads the square off the main thread; wait until it drops Bob and keeps Alice.
        until(() -> row(list, "Bob") == null && row(list, "Alice") != null);
        assertNull(row(list, "Bob"));
        assertNotNull(row(list, "Alice"));

        // A fresh filter screen, where the left button resets the filter.
        filter = Robolectric.buildActivity(SquareFilterActivity.class).setup().get();
        ((View) filter.binding.btnLeft).performClick();
        until(() -> row(list, "Bob") != null);
        assertNotNull(row(list, "Bob"));
    }

    @Test
    public void anMbtiTypeTappedStaysChosenAfterTheScreenResumes() throws Exception {
        server.store().login("13800000121").addProperty("city", "Paris");
        HomeActivityTest.logIn(server, "13800000121", "Seeker");
        ProfileTests.other(server, "13800000122", "Ivy").addProperty("mbti_type", "INTJ");
        ProfileTests.other(server, "13800000123", "Finn").addProperty("mbti_type", "ENFP");
        SquareFragment square = SquareFragmentTest.openSquare();
        RecyclerView list = square.binding.recyclerView;
        until(() -> row(list, "Ivy") != null && row(list, "Finn") != null);
        assertNotNull(row(list, "Finn"));

        // The controller is kept so the screen can be paused and resumed.
        ActivityController<SquareFilterActivity> controller = Robolectric.buildActivity(SquareFilterActivity.class).setup();
        SquareFilterActivity filter = controller.get();
        ProfileTests.tap(filter.getWindow().getDecorView(), "INTJ");
        // Away (say to the language screen) and back: the screen is rebuilt from the stored filter.
        controller.pause().resume();
        ((View) filter.binding.btnRight).performClick();
        until(() -> row(list, "Finn") == null && row(list, "Ivy") != null);
        assertNull(row(list, "Finn"));
        assertNotNull(row(list, "Ivy"));
    }
}
