package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.tap;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

/** J14: the profile editor's fields, each saved on the stub server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {
    private StubServer server;
    private JsonObject onServer;
    private UserInfoEditActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        String uuid = HomeActivityTest.logIn(server, "13800000112", "Editor").get("uuid").getAsString();
        onServer = server.store().userByUuid(uuid);
        activity = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** The content view of the popup window in front. */
    private View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void eachFieldIsSavedAndShownAgainAndABlankNicknameIsRefused() throws Exception {
        activity.binding.tvName.performClick();
        ((EditText) popup().findViewById(R.id.et_name)).setText(" ");
        popup().findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.tv_you_can_not_submit_content_whit_null), ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.et_name)).setText("Renamed");
        popup().findViewById(R.id.btn_submit).performClick();
        until(() -> activity.binding.tvName.getText().toString().startsWith("Renamed"));
        assertEquals("Renamed", onServer.get("nickname").getAsString());

        activity.binding.tvHeight.performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        until(() -> "165cm".contentEquals(activity.binding.tvHeight.getText()));
        assertEquals(165, onServer.get("height").getAsInt());

        activity.binding.tvEduc.performClick();
        tap(popup(), activity.getString(R.string.tv_edu_bachelor));
        until(() -> onServer.has("education_level"));
        assertEquals("bachelor", onServer.get("education_level").getAsString());

        activity.binding.tvMbti.performClick();
        tap(popup(), "INTP");
        until(() -> "INTP".contentEquals(activity.binding.tvMbti.getText()));
        assertEquals("INTP", onServer.get("mbti_type").getAsString());

        activity.binding.tvSchool.performClick();
        ((EditText) popup().findViewById(R.id.et_content)).setText("Night School");
        popup().findViewById(R.id.btn_finish).performClick();
        until(() -> "Night School".contentEquals(activity.binding.tvSchool.getText()));
        assertEquals("Night School", onServer.get("school").getAsString());
        assertEquals("165cm", activity.binding.tvHeight.getText().toString());
        assertEquals(activity.getString(R.string.tv_edu_bachelor), activity.binding.tvEduc.getText().toString());
    }
}
