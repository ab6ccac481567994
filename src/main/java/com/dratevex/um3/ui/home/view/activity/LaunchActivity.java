/*
 * A launch screen whose content is drawn by a Compose function, and which controls key handling
 * around a first-run privacy popup. While that popup is showing, key presses are refused and the
 * base handling never runs. Otherwise, Back clears the session token and key stored statically on
 * ApeApplication, and then the default handling runs.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;
import com.dratevex.um3.weight.popupwindow.FirstPrivacyPopupWindow;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CustomSplashScreen")
public final class LaunchActivity extends EdgeToEdgeBaseActivity {
    /**
     * Only read in onKeyDown. When it is null, key presses go through as normal.
     */
    public FirstPrivacyPopupWindow privacyPopup;

    public static final int DEFAULT_FLAG = 0;

    public LaunchActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Compose content is LaunchActivityContent.kt.
        LaunchActivityContentKt.showLaunchContent(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws if the framework passes a null event.
        Intrinsics.checkNotNullParameter(event, "event");
        FirstPrivacyPopupWindow popup = this.privacyPopup;
        if(popup != null) {
            if(popup.isShowing()) {
                // Returning false here skips super.onKeyDown, so Back cannot close the launch
                // screen while the popup is up.
                return false;
            }
        }

        // Back clears the values shown on the launch screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // These are static fields, so clearing them affects the whole process and not just
            // this activity.
            ApeApplication.sessionToken = null;
            ApeApplication.sessionKey = null;
        }

        return super.onKeyDown(keyCode, event);
    }
}
