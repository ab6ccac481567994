/*
 * Binds a type code and a MutableOptionPopupWindow at construction, then forwards each click and
 * its view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the MutableOptionPopupWindow handler selected by type.
public final class MutableOptionClickListener implements View.OnClickListener {
    public final int type;
    public final MutableOptionPopupWindow target;

    public MutableOptionClickListener(MutableOptionPopupWindow mutableOptionPopupWindow, int i) {
        this.type = i;
        this.target = mutableOptionPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches onFirstViewClick; every other code, negative ones included, reaches
        // onSecondViewClick.
        switch (this.type) {
            case 0:
                MutableOptionPopupWindow.onFirstViewClick(this.target, view);
                return;
            default:
                MutableOptionPopupWindow.onSecondViewClick(this.target, view);
                return;
        }
    }
}
