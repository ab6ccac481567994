/*
 * Checks ParamUtils.convertParam, which adds the common request fields. These are the device id
 * and first visit time taken from Installation's id, the package name, the locale and a device
 * type starting with "and-". The token is added only when a user is saved, and never through the
 * false overload.
 */
package com.dratevex.um3.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sign.Installation;
import com.dratevex.apebase.util.sp.SPUtils;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fields every request carries, which the server reads. */
@RunWith(RobolectricTestRunner.class)
public class ParamUtilsTest {
    @Test
    public void commonFieldsAreAddedAndTheTokenOnlyWithAUser() {
        Context context = RuntimeEnvironment.getApplication();
        Utils.context = context;
        // The id holds two parts joined by @; for example "abc@123" gives a device_id of "abc" and
        // a first_visit_time of "123", as the assertions below expect.
        String[] device = Installation.getDeviceId(context).split("@");

        // No user is saved yet, so no token is expected.
        Map<String, Object> anonymous = ParamUtils.convertParam(null);
        assertFalse(anonymous.containsKey("token"));
        assertEquals(device[0], anonymous.get("device_id"));
        assertEquals(device[1], String.valueOf(anonymous.get("first_visit_time")));
        assertEquals(context.getPackageName(), anonymous.get("package_name"));
        assertTrue(anonymous.containsKey("locale"));
        assertTrue(((String) anonymous.get("device_type")).startsWith("and-"));

        // Saves a user's JSON under user_file and user_key with mode 0 (MODE_PRIVATE); the token
        // then appears, so convertParam reads the user from there.
        SPUtils.saveDatas(context, "user_file", 0,
                Collections.singletonMap("user_key", "{\"phone\":\"1\",\"uuid\":\"u\",\"token\":\"tok\"}"));
        Map<String, Object> signed = ParamUtils.convertParam(null);
        assertEquals("tok", signed.get("token"));
        // Passing false leaves the token out even though a user is saved.
        assertEquals(Boolean.FALSE, ParamUtils.convertParam(null, false).containsKey("token"));
    }
}
