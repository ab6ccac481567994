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

/** J1: the splash started from the start screen leads back to it after half a second. */
@RunWith(RobolectricTestRunner.class)
public class NullActivityTest {
    @Test
    public void fromStartLeadsToTheStartScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NullActivity.class).putExtra("FROM_START", true);
        NullActivity activity = Robolectric.buildActivity(NullActivity.class, intent).setup().get();
        // The 500 ms wait runs on the coroutines' own clock, which is real time.
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
