/*
 * Binds a type code and a UserHeightSelectPopupWindow at construction, then forwards each click
 * and its view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the UserHeightSelectPopupWindow handler selected by type.
public final class UserHeightSelectClickListener implements View.OnClickListener {
    public final int type;
    public final UserHeightSelectPopupWindow target;

    public UserHeightSelectClickListener(UserHeightSelectPopupWindow userHeightSelectPopupWindow, int i) {
        this.type = i;
        this.target = userHeightSelectPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Reversed order: 0 reaches onSecondViewClick, and every other code, negative ones
        // included, reaches onFirstViewClick.
        switch (this.type) {
            case 0:
                UserHeightSelectPopupWindow.onSecondViewClick(this.target, view);
                return;
            default:
                UserHeightSelectPopupWindow.onFirstViewClick(this.target, view);
                return;
        }
    }
}
