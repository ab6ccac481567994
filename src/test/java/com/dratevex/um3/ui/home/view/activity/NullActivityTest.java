/*
 * Checks where the splash screen goes once its wait ends. With the boolean extra FROM_START set it
 * must start LaunchActivity, and without it the home activity, and in both cases it must be
 * finishing. The shared helper builds the activity, then alternates real sleeps with main-looper
 * time until some activity start is recorded.
 */
package com.dratevex.um3.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the splash leads on after half a second: back to the start screen, or else home. */
@RunWith(RobolectricTestRunner.class)
public class NullActivityTest {
    /** Starts the splash and lets its 500 ms wait pass: it runs on the coroutines' own clock, which is real time. */
    private static NullActivity splash(Intent intent) throws InterruptedException {
        NullActivity activity = Robolectric.buildActivity(NullActivity.class, intent).setup().get();
        // Polls at most 40 rounds of 25 ms real sleep plus 50 ms of looper time, so it gives up
        // after about 1 s real and 2 s looper time, and stops as soon as a start is recorded; peek
        // leaves the intent for the test to take.
        for (int i = 0; i < 40 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Returns even if nothing started, in which case the test's next intent is null.
        return activity;
    }

    @Test
    public void fromStartLeadsToTheStartScreen() throws InterruptedException {
        NullActivity activity = splash(new Intent(RuntimeEnvironment.getApplication(), NullActivity.class).putExtra("FROM_START", true));

        // Takes the intent the helper only peeked at.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // Shows the splash finished itself after starting the next screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherwiseLeadsHomeAndCloses() throws InterruptedException {
        NullActivity activity = splash(new Intent(RuntimeEnvironment.getApplication(), NullActivity.class));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dratevex.um3.ui.home.view.activity.HomeActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
