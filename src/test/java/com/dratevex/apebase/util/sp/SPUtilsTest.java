/*
 * Checks the device id that Installation makes. It has two parts joined by @: the first is 37
 * characters long, and the second is its creation time in whole seconds, between the moments
 * before and after the call. The same string must come back from SPUtils.getDeviceId and from the
 * O_F file under DEVICE_ID.
 */
package com.dratevex.apebase.util.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dratevex.apebase.util.sign.Installation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    /** Every request sends the part before "@" as device_id and the part after as first_visit_time. */
    @Test
    public void deviceIdIsMadeOnceAsIdAtSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis() / 1000;
        String id = Installation.getDeviceId(context);

        String[] parts = id.split("@");
        assertEquals(2, parts.length);
        assertEquals(37, parts[0].length());
        long seconds = Long.parseLong(parts[1]);
        // A millisecond value would be about 1000 times too large and fail the upper bound, so
        // this holds only for seconds.
        assertTrue(seconds >= before && seconds <= System.currentTimeMillis() / 1000);
        assertEquals(id, SPUtils.getDeviceId(context));
        assertEquals(id, SPUtils.getDatas(context, SPUtils.O_F, Context.MODE_PRIVATE, SPUtils.DEVICE_ID));
    }
}
