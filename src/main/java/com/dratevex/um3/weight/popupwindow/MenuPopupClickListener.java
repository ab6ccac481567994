/*
 * Binds a type code and a MenuPopupWindow at construction, then forwards each click and its view
 * to one of three static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the MenuPopupWindow handler selected by type.
public final class MenuPopupClickListener implements View.OnClickListener {
    public final int type;
    public final MenuPopupWindow target;

    public MenuPopupClickListener(MenuPopupWindow menuPopupWindow, int i) {
        this.type = i;
        this.target = menuPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Not in order: 0 reaches onSecondViewClick, 1 reaches onFirstViewClick, and any other
        // code reaches onThirdViewClick.
        switch (this.type) {
            case 0:
                MenuPopupWindow.onSecondViewClick(this.target, view);
                return;
            case 1:
                MenuPopupWindow.onFirstViewClick(this.target, view);
                return;
            default:
                MenuPopupWindow.onThirdViewClick(this.target, view);
                return;
        }
    }
}
