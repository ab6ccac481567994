/*
 * Exercises the View-based login screen with a fresh stub server and activity for each test. It
 * covers sending a code and logging in as a new user, choosing an area code through
 * ChoiceAreaCodeActivity, and refusing a phone that is too short. Requests finish off the main
 * thread, so until sleeps and advances the main looper until its condition holds or about two
 * seconds pass. The area chooser's result is fed back by hand with receiveResult, and started
 * activities are read from the application's shadow.
 */
package com.dratevex.um3.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2: log in by phone and SMS code against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // Built after baseUrl is set, so the stub server's address is in place when the activity
        // is created.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Runs the main looper until the condition holds; the requests run on other threads. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 20 ms sleep, about 2 seconds; the condition is checked before each
        // wait, and the loop ends without failing, so the caller's assertion reports a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndGoesToTheGuide() throws Exception {
        activity.binding.etPhone.setText("13800000000");
        activity.binding.tvCode.performClick();
        TextView sendCode = activity.binding.tvCode;
        // Waits until the label shows a count ending in s, which means the code request succeeded
        // and the countdown began.
        until(() -> sendCode.getText().toString().endsWith("s"));
        assertEquals("59s", sendCode.getText().toString());

        // lastCode returns the SMS code the stub server issued for this phone, so the code entered
        // is the one the server expects.
        activity.binding.etCode.setText(server.lastCode("13800000000"));
        activity.binding.checkBox.setChecked(true);
        activity.binding.btnLogin.performClick();
        // The activity finishing marks a completed login; the intent it started is read next.
        until(() -> activity.isFinishing());

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity", next.getComponent().getClassName());
        assertNotNull(SPUtils.getUserInfo(activity));
    }

    @Test
    public void thePickedAreaCodeShowsAndIsSentInTheAppsOwnForm() throws Exception {
        // Before any pick, the area code is +86.
        assertEquals("+86", activity.countryCode);
        activity.binding.tvHeadNum.performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser is built from the intent the login screen started, so it gets the same
        // extras, and that intent is handed back with the result.
        ChoiceAreaCodeActivity areas = Robolectric.buildActivity(ChoiceAreaCodeActivity.class, pick).setup().get();
        View list = areas.getWindow().getDecorView();
        // The area list fills after loading, so the wait looks for any view whose text contains
        // Japan.
        until(() -> {
            java.util.ArrayList<View> rows = new java.util.ArrayList<>();
            list.findViewsWithText(rows, "Japan", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        UserInfoActivityTest.tap(list, "Japan");
        // The two activities are built separately, so the chooser's result code and intent are
        // passed to the login screen by hand along with the original pick intent.
        shadowOf(activity).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());

        // Picking Japan sets +81 both in the label and in countryCode.
        assertEquals("+81", activity.binding.tvHeadNum.getText().toString());
        assertEquals("+81", activity.countryCode);
    }

    @Test
    public void aShortPhoneIsRefusedWithAToast() {
        // The refusal needs only one main looper idle, and it leaves no stored user.
        activity.binding.etPhone.setText("138");
        activity.binding.etCode.setText("1234");
        activity.binding.checkBox.setChecked(true);
        activity.binding.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.tv_plz_input_right_phone), ShadowToast.getTextOfLatestToast());
        assertNull(SPUtils.getUserInfo(activity));
    }
}
