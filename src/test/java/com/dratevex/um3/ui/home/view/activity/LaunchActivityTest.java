/*
 * Checks where the start screen sends the user. On a first run it shows the privacy popup, and
 * agreeing stores first_pup in other_file, opens LoginActivity with AUTO_SELECT and finishes. With
 * consent and a stored user, it opens HomeActivity marked as coming from PAGE_LAUNCH. Because
 * routing waits on real time, waitForRoute sleeps between looper idles before the checks.
 */
package com.dratevex.um3.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the start screen's routes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /** Lets the routing's 200 ms wait pass: it runs on the coroutines' own clock, which is real time. */
    private static void waitForRoute() throws InterruptedException {
        // Twenty rounds of 25 ms real sleep give about 500 ms of wall time, past the 200 ms wait,
        // and each round also moves the looper clock on by 50 ms.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void firstRunAgreeSavesConsentAndOpensLogin() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitForRoute();
        assertTrue(activity.privacyPopup.isShowing());

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        // Idling runs what the click posted, so consent is saved and the login screen started
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Only a non-empty value is required; elsewhere the flag is saved as 1 or yes.
        assertFalse(SPUtils.getDatas(activity, "other_file", 0, "first_pup").isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("AUTO_SELECT", false));
        assertTrue(activity.isFinishing());
    }

    /** After consent, a signed-in user who finished the guide goes straight to the home screen. */
    @Test
    public void signedInUserGoesHome() throws InterruptedException {
        // Consent and a minimal user JSON with only uuid and nickname are stored before the
        // activity is built, so both are in place when routing runs.
        SPUtils.saveDatas(RuntimeEnvironment.getApplication(), "other_file", 0, Collections.singletonMap("first_pup", "yes"));
        SPUtils.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"uuid\":\"u1\",\"nickname\":\"Ann\"}");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitForRoute();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dratevex.um3.ui.home.view.activity.HomeActivity", next.getComponent().getClassName());
        // FROM_PAGE tells home it was opened by the launch screen, unlike the PAGE_GUIDE value
        // HomeActivityTest sends.
        assertEquals("PAGE_LAUNCH", next.getStringExtra("FROM_PAGE"));
        assertTrue(activity.isFinishing());
    }
}
