/*
 * Activity that builds its screen by passing itself to showMainContent after the base onCreate. It
 * reports edge-to-edge as disabled and clears the shared session values on ApeApplication whenever
 * back is pressed.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;

public final class MainActivity extends EdgeToEdgeBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean isEdgeToEdgeEnabled() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Compose content is MainActivityContent.kt.
        MainActivityContentKt.showMainContent(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The token and key are cleared before super runs, so the default back handling still
        // takes place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ApeApplication.sessionToken = null;
            ApeApplication.sessionKey = null;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
