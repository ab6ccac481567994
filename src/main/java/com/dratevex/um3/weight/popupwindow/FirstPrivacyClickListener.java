/*
 * Binds a type code and a FirstPrivacyPopupWindow at construction, then forwards each click and
 * its view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the FirstPrivacyPopupWindow handler selected by type.
public final class FirstPrivacyClickListener implements View.OnClickListener {
    public final int type;
    public final FirstPrivacyPopupWindow target;

    public FirstPrivacyClickListener(FirstPrivacyPopupWindow firstPrivacyPopupWindow, int i) {
        this.type = i;
        this.target = firstPrivacyPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Reversed order: 0 reaches onSecondViewClick, and every other code reaches
        // onFirstViewClick.
        switch (this.type) {
            case 0:
                FirstPrivacyPopupWindow.onSecondViewClick(this.target, view);
                return;
            default:
                FirstPrivacyPopupWindow.onFirstViewClick(this.target, view);
                return;
        }
    }
}
