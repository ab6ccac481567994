/*
 * Theme context wrapper that ignores any configuration passed to applyOverrideConfiguration and
 * applies the configuration given at construction instead.
 */
package com.dratevex.um3.ui.base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ConfigOverrideContextWrapper extends ContextThemeWrapper {

    public final int classId;
    public final Configuration overrideConfig;

    public ConfigOverrideContextWrapper(Context base, Configuration
            overrideConfiguration, int themeId, int i) {
        super(base, themeId);
        this.classId = i;
        this.overrideConfig = overrideConfiguration;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overridingCon) {
        switch (classId) {
            case 0:
                // setTo overwrites the caller's Configuration object in place, so that object then
                // holds the stored values; the outcome is the same for every classId.
                overridingCon.setTo(overrideConfig);
                super.applyOverrideConfiguration(overridingCon);
                return;
            default:
                overridingCon.setTo(overrideConfig);
                super.applyOverrideConfiguration(overridingCon);
                return;
        }
    }
}
