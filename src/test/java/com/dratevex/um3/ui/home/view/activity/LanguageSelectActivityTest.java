/*
 * Sets up a user on the stub server with English as native language and Japanese at beginner level
 * as the target language. It then logs in through HomeActivityTest.logIn and keeps the store's
 * record of that user, so what the app saves can be read back. The test opens the profile editor,
 * follows the language list's add control to LanguageSelectActivity with the intent the editor
 * started, and picks languages and a level by their visible text.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.tap;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

/** J18: adding a language to learn from the profile editor; a language already chosen is refused. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {
    private StubServer server;
    private JsonObject onServer;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        JsonObject made = server.store().login("13800000113");
        // fill is posted before logIn, so the profile that logIn fetches already carries both
        // languages; target_language is sent as a JSON array in a string.
        ProfileTests.post(server, "v1/users/fill", made.get("token").getAsString(), "native_language", "en",
                "target_language", "[{\"code\":\"ja\",\"language\":\"ja\",\"level\":\"beginner\"}]");
        String uuid = HomeActivityTest.logIn(server, "13800000113", "Learner").get("uuid").getAsString();
        // The store's record of the user, read after the selection to see the target languages the
        // server saved.
        onServer = server.store().userByUuid(uuid);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void aNewLanguageIsSavedWithItsLevelAndAChosenOneIsRefused() throws Exception {
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        ((View) edit.binding.rvsLanguage.findViewById(R.id.imageView3).getParent()).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, open).setup().get();
        // The language list loads off the main thread, so picking waits until languageList has
        // entries.
        until(() -> !select.languageList.isEmpty());

        // Japanese is already a target, so picking it with a level only shows a toast.
        tap(select.getWindow().getDecorView(), "Japanese");
        tap(select.getWindow().getDecorView(), select.getString(R.string.tv_advanced));
        assertEquals(select.getString(R.string.tv_this_language_you_have_selected, "Japanese"), ShadowToast.getTextOfLatestToast());
        // English is the native language set in start, so it is refused with a different toast and
        // the screen stays open.
        tap(select.getWindow().getDecorView(), "English");
        tap(select.getWindow().getDecorView(), select.getString(R.string.tv_advanced));
        assertEquals(select.getString(R.string.tv_target_language_can_not_agree_with_mother), ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        tap(select.getWindow().getDecorView(), "French");
        tap(select.getWindow().getDecorView(), select.getString(R.string.tv_advanced));
        // French at advanced is new, so the screen saves and finishes; the server record must then
        // hold fr, advanced and the earlier ja.
        until(() -> select.isFinishing());
        String languages = onServer.get("target_language").toString();
        assertTrue(languages, languages.contains("\"fr\"") && languages.contains("advanced") && languages.contains("\"ja\""));
        // The editor built at the start updates in place, so the wait polls its adapter until it
        // holds three items.
        until(() -> edit.binding.rvsLanguage.getAdapter().getItemCount() == 3);
        assertEquals(3, edit.binding.rvsLanguage.getAdapter().getItemCount());
    }
}
