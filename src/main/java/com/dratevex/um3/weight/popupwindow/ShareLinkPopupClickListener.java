/*
 * Binds a type code and a ShareLinkPopupWindow at construction, then forwards each click and its
 * view to one of two static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the ShareLinkPopupWindow handler selected by type.
public final class ShareLinkPopupClickListener implements View.OnClickListener {
    public final int type;
    public final ShareLinkPopupWindow target;

    public ShareLinkPopupClickListener(ShareLinkPopupWindow shareLinkPopupWindow, int i) {
        this.type = i;
        this.target = shareLinkPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Reversed order: 0 reaches onSecondViewClick, and every other code reaches
        // onFirstViewClick.
        switch (this.type) {
            case 0:
                ShareLinkPopupWindow.onSecondViewClick(this.target, view);
                return;
            default:
                ShareLinkPopupWindow.onFirstViewClick(this.target, view);
                return;
        }
    }
}
