/*
 * Checks that ApeApplication.initPushAndWeChat saves a push registration id in shared preferences.
 * It also checks that the saved value equals the id TIMPushManager hands to its callback.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.application.ApeApplication;
import com.tencent.qcloud.tim.push.TIMPushCallback;
import com.tencent.qcloud.tim.push.TIMPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationCallbackTest {
    /** Push setup after consent stores the push registration id in other_file / registration_id. */
    @Test
    public void registrationIdLandsInSharedPreferences() {
        ApeApplication application = ApeApplication.instance;
        // Before setup the stored value reads as an empty string, so a non-empty value afterwards
        // must come from initPushAndWeChat.
        assertEquals("", SPUtils.getDatas(application, SPUtils.O_F, Context.MODE_PRIVATE, SPUtils.REGISTRATION_ID));

        application.initPushAndWeChat();

        String stored = SPUtils.getDatas(application, SPUtils.O_F, Context.MODE_PRIVATE, SPUtils.REGISTRATION_ID);
        assertFalse(stored == null || stored.isEmpty());
        String[] given = new String[1];
        // given[0] is compared right after this call, so the assertion depends on onSuccess having
        // run before getRegistrationID returns.
        TIMPushManager.getInstance().getRegistrationID(new TIMPushCallback() {
            @Override
            public void onSuccess(Object data) {
                given[0] = (String) data;
            }
        });
        assertEquals(given[0], stored);
    }
}
