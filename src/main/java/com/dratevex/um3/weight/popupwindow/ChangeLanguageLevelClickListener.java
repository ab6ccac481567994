/*
 * Binds a type code and a ChangeLanguageLevelPop at construction, then forwards each click and its
 * view to one of six static handlers on that popup.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the ChangeLanguageLevelPop handler selected by type.
public final class ChangeLanguageLevelClickListener implements View.OnClickListener {
    public final int type;
    public final ChangeLanguageLevelPop target;

    public ChangeLanguageLevelClickListener(ChangeLanguageLevelPop changeLanguageLevelPop, int i) {
        this.type = i;
        this.target = changeLanguageLevelPop;
    }

    @Override
    public final void onClick(View view) {
        // The mapping is shifted by one: 0 through 4 reach onSecondViewClick through
        // onSixthViewClick in order, and every other code, such as 5 or -1, reaches
        // onFirstViewClick.
        switch (this.type) {
            case 0:
                ChangeLanguageLevelPop.onSecondViewClick(this.target, view);
                return;
            case 1:
                ChangeLanguageLevelPop.onThirdViewClick(this.target, view);
                return;
            case 2:
                ChangeLanguageLevelPop.onFourthViewClick(this.target, view);
                return;
            case 3:
                ChangeLanguageLevelPop.onFifthViewClick(this.target, view);
                return;
            case 4:
                ChangeLanguageLevelPop.onSixthViewClick(this.target, view);
                return;
            default:
                ChangeLanguageLevelPop.onFirstViewClick(this.target, view);
                return;
        }
    }
}
