/*
 * Checks the report screen's checks on submit. With nothing filled it asks for text, then for a
 * reason, then for a content type, each refusal shown as a toast. Once all three are set, the
 * report goes to the stub server, the screen closes and a success toast appears.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11: reporting a user; each missing part is refused with its toast, then the report is sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000105", "Reporter");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /**
     * Taps submit and runs the looper, so the refusal toast is shown before its text is compared.
     */
    private void submitAndExpect(ReportActivity activity, int toast) {
        activity.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textReasonAndContentTypeAreNeededThenTheReportIsSent() throws Exception {
        // A second user on the server, whose uuid the screen gets as USER_UUID.
        String other = ProfileTests.other(server, "13800000106", "Rude").get("uuid").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("USER_UUID", other);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        com.google.android.flexbox.FlexboxLayout reasons = (com.google.android.flexbox.FlexboxLayout) activity.binding.thirdView;
        com.google.android.flexbox.FlexboxLayout types = (com.google.android.flexbox.FlexboxLayout) activity.binding.fourthView;

        // Each step fills only the part just asked for, so every toast in the order is checked.
        submitAndExpect(activity, R.string.tv_plz_input_report_content);
        ((android.widget.EditText) activity.binding.secondView).setText("rude messages");
        submitAndExpect(activity, R.string.tv_plz_choice_report_reasens);
        // The first option in each flexbox is enough to satisfy its check.
        reasons.getChildAt(0).findViewById(R.id.rb_item).performClick();
        submitAndExpect(activity, R.string.tv_plz_choice_report_type);
        types.getChildAt(0).findViewById(R.id.rb_item).performClick();

        // Not through the helper, since success waits on the server reply; until allows about 3 s.
        activity.binding.button.performClick();
        until(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.tv_report_success), ShadowToast.getTextOfLatestToast());
    }
}
