/*
 * Walks a new user through the guide against a fresh server. The first step picks English as the
 * user's language and Japanese at the intermediate level. The following steps set gender and
 * birthday through a date picker, a nickname, and an avatar picked from a gallery. The guide then
 * finishes, starts HomeActivity with SELECT_GROUND true, and the server record holds each value.
 * Language pages run as separate activities whose results are handed back through receiveResult. A
 * second test runs the gender-and-birthday step alone and keeps the picker's initial date.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.tap;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowDialog;

/** J3: the four guide steps of a new user against the stub server, then the square. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    private StubServer server;
    /**
     * The new user's uuid, used after the guide to read the user's record from the server store.
     */
    private String uuid;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // No nickname is passed here; the guide's name step later sets "Guided".
        uuid = HomeActivityTest.logIn(server, "13800000111", null).get("uuid").getAsString();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Picks a language on the list that intent opens, at the intermediate level where one is asked. */
    static LanguageSelectActivity pick(Intent intent, String name, boolean level) throws Exception {
        // Waits for languageList to load before tapping, since the names only appear once it is
        // filled; the activity is returned so the caller can read its result code and intent.
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().get();
        until(() -> !select.languageList.isEmpty());
        tap(select.getWindow().getDecorView(), name);
        if (level) tap(select.getWindow().getDecorView(), select.getString(R.string.tv_intermediate));
        return select;
    }

    @Test
    public void theFourStepsFillTheProfileAndOpenTheSquare() throws Exception {
        // Prepares a gallery picture now so the avatar step near the end has something to pick.
        PhotoShowActivityTest.galleryWithAPicture();
        CompleteInfoActivity guide = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        // Next stays disabled until both languages are chosen.
        assertFalse(guide.binding.btnNext.isEnabled());

        guide.binding.tvMyLanguage.performClick();
        // The request is captured, and its intent is reused below so receiveResult delivers the
        // select page's result as if that page had returned.
        Intent ask = shadowOf(guide).getNextStartedActivityForResult().intent;
        LanguageSelectActivity select = pick(ask, "English", false);
        shadowOf(guide).receiveResult(ask, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        guide.binding.tvLearnLanguage.performClick();
        ask = shadowOf(guide).getNextStartedActivityForResult().intent;
        // Only the learning language asks for a level, so only this pick taps intermediate; that
        // level is later found in the server record.
        select = pick(ask, "Japanese", true);
        shadowOf(guide).receiveResult(ask, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(guide.binding.btnNext.isEnabled());
        guide.binding.btnNext.performClick();

        // Each step starts with next disabled; here it waits for both a gender and a birthday.
        assertFalse(guide.binding.btnNext.isEnabled());
        guide.binding.rbGirl.performClick();
        guide.binding.tvBirthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so 4 means May and the field reads 1999-05-20.
        picker.updateDate(1999, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the date-set callback update the text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1999-05-20", guide.binding.tvBirthday.getText().toString());
        guide.binding.btnNext.performClick();

        assertFalse(guide.binding.btnNext.isEnabled());
        guide.binding.etName.setText("Guided");
        guide.binding.btnNext.performClick();
        // Advances the main looper clock by one second so delayed work posted by the step change
        // runs before the avatar is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        guide.binding.ivHead.performClick();
        PhotoShowActivityTest.pickThePicture();
        // headImage fills only after the picked picture is processed, so next is pressed only
        // then.
        until(() -> !guide.headImage.isEmpty());
        guide.binding.btnNext.performClick();

        until(() -> guide.isFinishing());
        // Home is started through the application, so its intent is read from the application's
        // shadow.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Boolean.TRUE, home.getSerializableExtra("SELECT_GROUND"));
        JsonObject onServer = server.store().userByUuid(uuid);
        assertEquals("Guided", onServer.get("nickname").getAsString());
        assertEquals("female", onServer.get("gender").getAsString());
        assertEquals("1999-05-20", onServer.get("birthday").getAsString());
        // The whole record is searched as a string, so the level is found wherever it is stored;
        // the record is also the failure message.
        assertTrue(onServer.toString(), onServer.toString().contains("intermediate"));
        // An avatar URL under the server's media root shows the picture was uploaded rather than
        // kept local.
        assertTrue(onServer.getAsJsonObject("avatar").get("url").getAsString().startsWith(server.mediaRoot()));
    }

    @Test
    public void theGenderAndBirthdayStepAloneSavesBoth() throws Exception {
        BirthdayAndGenderActivity step = Robolectric.buildActivity(BirthdayAndGenderActivity.class).setup().get();
        step.binding.rbBoy.performClick();
        // A gender alone leaves next disabled until a birthday is set.
        assertFalse(step.binding.btnNext.isEnabled());
        step.binding.tvBirthday.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        step.binding.btnNext.performClick();
        until(() -> step.isFinishing());
        JsonObject onServer = server.store().userByUuid(uuid);
        assertEquals("male", onServer.get("gender").getAsString());
        assertEquals("2000-01-01", onServer.get("birthday").getAsString());
    }
}
