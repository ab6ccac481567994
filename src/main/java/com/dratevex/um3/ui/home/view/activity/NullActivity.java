/*
 * Activity that records whether its launching intent carried FROM_START set to true, then builds
 * its screen via showNullContent.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;

public final class NullActivity extends EdgeToEdgeBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public boolean fromStart;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // fromStart is false when there is no intent or the extra is absent, and it is set before
        // showNullContent is called.
        this.fromStart = intent != null && intent.getBooleanExtra("FROM_START", false);
        // The Compose content is NullActivityContent.kt.
        NullActivityContentKt.showNullContent(this);
    }
}
