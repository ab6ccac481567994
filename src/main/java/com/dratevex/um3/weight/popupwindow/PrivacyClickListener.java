/*
 * Binds a type code and a PrivacyPopupWindow at construction, then forwards each click and its
 * view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the PrivacyPopupWindow handler selected by type.
public final class PrivacyClickListener implements View.OnClickListener {
    public final int type;
    public final PrivacyPopupWindow target;

    public PrivacyClickListener(PrivacyPopupWindow privacyPopupWindow, int i) {
        this.type = i;
        this.target = privacyPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches onFirstViewClick; every other code reaches onSecondViewClick.
        switch (this.type) {
            case 0:
                PrivacyPopupWindow.onFirstViewClick(this.target, view);
                return;
            default:
                PrivacyPopupWindow.onSecondViewClick(this.target, view);
                return;
        }
    }
}
