package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import ui.result.e_2;

import app.ui.callbacks.MainActivityComposable;

import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;

import u0.d_2;

public final class MainActivity extends EdgeToEdgeBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean isEdgeToEdgeEnabled() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainActivityComposable mainActivityComposable = new MainActivityComposable(this, 2);
        d_2 composable = new d_2(911522585, mainActivityComposable, true);
        e_2.a(this, composable);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // keyCode 4 is KEYCODE_BACK. As in LoginActivity, back clears the session token and key on
        // ApeApplication, then the default handling runs.
        if (keyCode == 4) {
            ApeApplication.sessionToken = null;
            ApeApplication.sessionKey = null;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
