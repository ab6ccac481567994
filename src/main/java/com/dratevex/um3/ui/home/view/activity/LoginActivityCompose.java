/*
 * Activity that runs the base class onCreate first, then passes itself to showLoginContent, which
 * builds everything shown on its screen.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;

import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;

public final class LoginActivityCompose extends EdgeToEdgeBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Compose content is LoginActivityComposeContent.kt.
        LoginActivityComposeContentKt.showLoginContent(this);
    }
}
