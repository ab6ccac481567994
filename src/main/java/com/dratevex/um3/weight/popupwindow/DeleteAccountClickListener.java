/*
 * Binds a type code and a DeleteAccountPopupWindow at construction, then forwards each click and
 * its view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the DeleteAccountPopupWindow handler selected by type.
public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int type;
    public final DeleteAccountPopupWindow target;

    public DeleteAccountClickListener(DeleteAccountPopupWindow deleteAccountPopupWindow, int i) {
        this.type = i;
        this.target = deleteAccountPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches onFirstViewClick; every other code, negative ones included, reaches
        // onSecondViewClick.
        switch (this.type) {
            case 0:
                DeleteAccountPopupWindow.onFirstViewClick(this.target, view);
                return;
            default:
                DeleteAccountPopupWindow.onSecondViewClick(this.target, view);
                return;
        }
    }
}
