/*
 * Tests for writing profile text through UserContentInputActivity against a StubServer. Setup logs
 * a user in and keeps that user's JsonObject from the server's store, and the assertions read the
 * stored fields from it. The write helper builds the input screen from an Intent, types text and
 * taps OK. One test goes from the profile editor to a daily entry, sending blank text first and
 * then real text, and from the editor through the question picker to an answer. The other test
 * opens and closes the popup about others' daily life.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.tap;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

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
import org.robolectric.RuntimeEnvironment;

/** J16: a daily life entry and a question's answer written from the profile editor; blank text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class UserContentInputActivityTest {
    private StubServer server;
    private JsonObject onServer;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        String uuid = HomeActivityTest.logIn(server, "13800000116", "Writer").get("uuid").getAsString();
        // The tests read daily_life and qa_questions from this object after the app's requests
        // have been sent.
        onServer = server.store().userByUuid(uuid);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private static UserContentInputActivity write(Intent open, String text) {
        // A new activity is built on each call, so the same Intent can open a second attempt after
        // a refused one.
        UserContentInputActivity input = Robolectric.buildActivity(UserContentInputActivity.class, open).setup().get();
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        // A finger can tap OK only while typing has turned it on.
        assertTrue(input.findViewById(R.id.btn_sure).isEnabled());
        // Clicking OK is what sends the text; success shows as the screen finishing.
        input.findViewById(R.id.btn_sure).performClick();
        return input;
    }

    @Test
    public void entriesAreSavedAndShownAndBlankTextIsNot() throws Exception {
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        tap(edit.binding.rvsDaily, edit.getString(R.string.tv_add_my_daily));
        Intent open = shadowOf(edit).getNextStartedActivity();
        // Three spaces count as blank text.
        UserContentInputActivity blank = write(open, "   ");
        // Gives the app time to send anything it would send; the assertion below then requires
        // that nothing reached the server and that the blank screen stayed open.
        until(() -> onServer.has("daily_life"));
        assertFalse(onServer.has("daily_life") || blank.isFinishing());

        // Reuses the editor's Intent to open a fresh input screen for real text.
        UserContentInputActivity daily = write(open, "Morning run by the river");
        // The screen finishing marks a successful save; the stored field is checked only after
        // that.
        until(() -> daily.isFinishing());
        assertTrue(onServer.get("daily_life").toString().contains("Morning run by the river"));

        // The answer flow goes through QuestionSelectActivity, built from the Intent the editor
        // started.
        tap(edit.binding.rvsAnswer, edit.getString(R.string.tv_add_my_answer));
        QuestionSelectActivity questions = Robolectric.buildActivity(QuestionSelectActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        // The question list loads asynchronously, so the test waits for its holder before tapping
        // a question by its text.
        until(() -> questions.questionListHolder != null);
        tap(questions.getWindow().getDecorView(), "What is your favourite food?");
        UserContentInputActivity answer = write(shadowOf(questions).getNextStartedActivity(), "Dumplings");
        until(() -> answer.isFinishing());
        assertTrue(onServer.get("qa_questions").toString().contains("Dumplings"));
        // Waits until the answer list holds two items, then taps the new answer by its text.
        until(() -> edit.binding.rvsAnswer.getAdapter().getItemCount() == 2);
        tap(edit.binding.rvsAnswer, "Dumplings");
    }

    @Test
    public void othersDailyLifeOpensAPopupThatTheKnowButtonCloses() {
        // Built with no Intent extras; this test sends nothing to the server.
        UserContentInputActivity input = Robolectric.buildActivity(UserContentInputActivity.class).setup().get();
        tap(input.getWindow().getDecorView(), input.getString(R.string.tv_show_other_daily));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing() && input.popupWindow.isShowing());
        // btn_know must close both the popup found through the shadow and the activity's own
        // popupWindow, as the next assertion checks.
        popup.getContentView().findViewById(R.id.btn_know).performClick();
        assertFalse(popup.isShowing() || input.popupWindow.isShowing());
    }
}
