package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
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

/** J4: the settings screen of a logged-in user against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;
    private JsonObject me;
    private SettingActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        me = HomeActivityTest.logIn(server, "13800000101", "Setter");
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void hidesMeCopiesTheUuidOpensThePhoneAndNotificationPagesAndLogsOut() throws Exception {
        String uuid = me.get("uuid").getAsString();
        assertEquals(uuid, activity.binding.tv_uuid.getText().toString());

        activity.binding.sw_trans.setChecked(true);
        JsonObject onServer = server.store().userByUuid(uuid);
        until(() -> onServer.getAsJsonObject("privacy_settings").get("hide_from_square").getAsBoolean());
        assertTrue(onServer.getAsJsonObject("privacy_settings").get("hide_from_square").getAsBoolean());

        activity.binding.tv_uuid.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uuid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tv_uuid_have_copied), ShadowToast.getTextOfLatestToast());

        activity.binding.tv_phone.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("change_phone_number"));

        activity.binding.tv_nt_op.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        activity.binding.cv_logout.performClick();
        until(() -> activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SPUtils.getUserInfo(activity));
    }
}
