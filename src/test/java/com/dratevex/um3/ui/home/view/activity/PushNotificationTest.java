/*
 * Checks push handling for a logged-in user. Once home has been opened, a registration id must be
 * saved in the preferences. A notification payload tapped through the push manager must start
 * home, and home must then start the screen the payload names: a chat with its id, or the friend
 * requests list.
 */
package com.dratevex.um3.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.tencent.qcloud.tim.push.TIMPushManager;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: after consent the push registration id is kept; a tapped notification opens its chat or the requests. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private StubServer server;
    /**
     * Cast at construction, so the test depends on the app class being ApeApplication.
     */
    private final ApeApplication application = (ApeApplication) RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000241", "Pushed");
        // Stores first_pup as 1 in the other_file preferences before any screen opens.
        SPUtils.saveDatas(application, "other_file", 0, Map.of("first_pup", "1"));
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Taps a notification with that payload; returns what the home screen it opens starts in turn. */
    private Intent tap(String payload) {
        TIMPushManager.getInstance().clickNotification(payload);
        Intent home = shadowOf(application).getNextStartedActivity();
        // Drains any further intents the tap started, so each tap's home intent and the next check
        // start fresh.
        while (shadowOf(application).getNextStartedActivity() != null) {
            // one intent a registered listener
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The intent home starts in response to the notification's data.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTappedNotificationOpensItsChatOrTheRequests() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        String id = SPUtils.getDatas(application, SPUtils.O_F, 0, SPUtils.REGISTRATION_ID);
        // Null and empty both fail.
        assertFalse(id == null || id.isEmpty());

        Intent chat = tap("{\"action\":\"chat\",\"data\":{\"chat_id\":42}}");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The -1 default makes a missing extra fail rather than pass.
        assertEquals(42L, chat.getLongExtra("CHAT_ID", -1));

        Intent requests = tap("{\"action\":\"friend_request\"}");
        assertEquals(FriendRequestsListActivity.class.getName(), requests.getComponent().getClassName());
    }
}
