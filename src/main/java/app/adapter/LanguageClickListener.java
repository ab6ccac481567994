/*
 * Click listener for LanguageAdapter rows that turns a click into one action picked by a mode
 * fixed at construction. Modes 0 through 4 pass the stored LanguageInfo and adapter to a
 * LanguageAdapter static method for one proficiency level; any other mode gives the info to the
 * adapter's listener.
 */
package app.adapter;

import android.view.View;

import com.dratevex.um3.ui.home.entity.LanguageInfo;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter handler;
    public final int mode;
    public final LanguageInfo info;

    @Override
    public final void onClick(View view) {
        // Modes 0 to 4 come from the three-argument constructor; the two-argument one uses 5
        switch (mode) {
            case 0:
                LanguageAdapter.setBeginnerLevel(this.info, this.handler);
                return;
            case 1:
                LanguageAdapter.setElementaryLevel(this.info, this.handler);
                return;
            case 2:
                LanguageAdapter.setIntermediateLevel(this.info, this.handler);
                return;
            case 3:
                LanguageAdapter.setAdvancedLevel(this.info, this.handler);
                return;
            case 4:
                LanguageAdapter.setProficientLevel(this.info, this.handler);
                return;
            // Mode 5 and any number outside 0 to 4 end here; getListener() must return non-null by
            // the time a click arrives, or this throws.
            default:
                this.handler.getListener().onLanguageSelected(this.info);
                return;
        }
    }

    public LanguageClickListener(LanguageInfo languageInfo, LanguageAdapter languageAdapter, int i) {
        this.mode = i;
        this.info = languageInfo;
        this.handler = languageAdapter;
    }

    public LanguageClickListener(LanguageInfo languageInfo, LanguageAdapter languageAdapter) {
        this.mode = 5;
        this.handler = languageAdapter;
        this.info = languageInfo;
    }
}
