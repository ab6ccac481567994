/*
 * Binds a type code and a NickNamePopupWindow at construction, then forwards each click and its
 * view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the NickNamePopupWindow handler selected by type.
public final class NickNameClickListener implements View.OnClickListener {
    public final int type;
    public final NickNamePopupWindow target;

    public NickNameClickListener(NickNamePopupWindow nickNamePopupWindow, int i) {
        this.type = i;
        this.target = nickNamePopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Reversed order: 0 reaches onSecondViewClick, and every other code reaches
        // onFirstViewClick.
        switch (this.type) {
            case 0:
                NickNamePopupWindow.onSecondViewClick(this.target, view);
                return;
            default:
                NickNamePopupWindow.onFirstViewClick(this.target, view);
                return;
        }
    }
}
