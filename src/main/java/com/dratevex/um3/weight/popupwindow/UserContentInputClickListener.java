/*
 * Binds a type code and a UserContentInputPopupWindow at construction, then forwards each click
 * and its view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the UserContentInputPopupWindow handler selected by type.
public final class UserContentInputClickListener implements View.OnClickListener {
    public final int type;
    public final UserContentInputPopupWindow target;

    public UserContentInputClickListener(UserContentInputPopupWindow userContentInputPopupWindow, int i) {
        this.type = i;
        this.target = userContentInputPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Reversed order: 0 reaches onSecondViewClick, and every other code, negative ones
        // included, reaches onFirstViewClick.
        switch (this.type) {
            case 0:
                UserContentInputPopupWindow.onSecondViewClick(this.target, view);
                return;
            default:
                UserContentInputPopupWindow.onFirstViewClick(this.target, view);
                return;
        }
    }
}
