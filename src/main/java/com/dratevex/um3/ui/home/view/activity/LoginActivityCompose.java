package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;

import ui.result.e_2;

import app.ui.callbacks.LoginComposeContent;

import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;

import u0.d_2;

public final class LoginActivityCompose extends EdgeToEdgeBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content comes from LoginComposeContent, with 1 as its first argument, and is applied to
        // this activity.
        LoginComposeContent content = new LoginComposeContent(1, this);
        d_2 composable = new d_2(2077374809, content, true);
        e_2.a(this, composable);
    }
}
