/*
 * Tests TedPermissionUtils against a Robolectric ComponentActivity, recording every listener
 * callback in heard. RECORD_AUDIO that is already granted is reported at once, with no request
 * made. For location, nothing is heard until the request is answered, and two denials then reach
 * onPermissionDenied with isneverAsk true.
 */
package com.dratevex.apebase.util.ted;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TedPermissionUtilsTest {
    /**
     * Every callback appends to this one buffer, so an extra or unexpected callback shows up as
     * extra text in the equality checks.
     */
    private final StringBuilder heard = new StringBuilder();
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            heard.append("granted");
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions, boolean isneverAsk) {
            heard.append("denied neverAsk=").append(isneverAsk);
        }
    };

    /** A permission the system already granted is reported without asking the user. */
    @Test
    public void grantedRecorderIsReportedAtOnce() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Granting through the shadow application makes the check find the permission already
        // held.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");

        TedPermissionUtils.checkRecoder(activity, listener);

        assertEquals("granted", heard.toString());
        // No recorded request means the user was never asked.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    /** Location is asked for; when the user denies it, the listener hears a denial. */
    @Test
    public void deniedLocationIsReported() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        TedPermissionUtils.checkLocation(activity, listener);
        // Still empty here, because the listener hears only once the request is answered.
        assertEquals("", heard.toString());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // checkLocation asks for two permissions in one request, and both are denied below.
        assertEquals(2, request.requestedPermissions.length);
        // Delivers the denial straight to the activity with the request's own code, as the system
        // dialog's answer would arrive.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("denied neverAsk=true", heard.toString());
    }
}
