package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.view.activity.MyWordBookActivity;
import com.google.gson.JsonObject;

import app.action.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: the me tab of the home screen: the profile summary, its links, and the language switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private static HomeFragment meTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navView.setSelectedItemId(R.id.home_mine);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (HomeFragment) home.fragmentChangeManager.getCurrentFragment();
    }

    private static String next() {
        android.content.Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent() != null && next.getData() == null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void showsTheProfileOpensItsPagesAndSwitchesToChinese() throws Exception {
        JsonObject me = HomeActivityTest.logIn(server, "13800000114", "Mine");
        HomeFragment tab = meTab();
        assertEquals("Mine", tab.binding.nicknameText.getText().toString());
        assertTrue(((android.widget.TextView) tab.binding.uuidText).getText().toString().endsWith(me.get("uuid").getAsString()));
        assertEquals(me.get("profile_completeness").getAsString(), tab.binding.completenessText.getText().toString());

        tab.binding.guideButton.performClick();
        assertEquals(MyWordBookActivity.class.getName(), next());
        ((View) tab.binding.contactText).performClick();
        assertEquals(SettingActivity.class.getName(), next());
        tab.binding.settingButton.performClick();
        assertEquals(UserInfoEditActivity.class.getName(), next());
        tab.binding.actionButton.performClick();
        assertTrue(next().contains("terms_of_service_en"));
        tab.binding.profileLayout.performClick();
        assertTrue(next().contains("contact_us_en"));

        tab.binding.languageText.performClick();
        tap(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "中文");
        assertEquals(LaunchActivity.class.getName(), next());
        assertEquals("中文", meTab().binding.languageText.getText().toString());
    }
}
