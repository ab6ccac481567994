/*
 * Binds a type code and a ShareLinkDialog.Builder at construction, then passes each click and its
 * view to one of two static Builder handlers.
 */
package com.dratevex.um3.weight.dialog;

import android.view.View;

// Routes a click to the ShareLinkDialog.Builder handler selected by type.
public final class ShareLinkDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ShareLinkDialog.Builder target;

    public ShareLinkDialogClickListener(ShareLinkDialog.Builder shareLinkDialog, int i) {
        this.type = i;
        this.target = shareLinkDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 picks onFirstViewClick; any other value picks onSecondViewClick.
        switch (this.type) {
            case 0:
                ShareLinkDialog.Builder.onFirstViewClick(this.target, view);
                return;
            default:
                ShareLinkDialog.Builder.onSecondViewClick(this.target, view);
                return;
        }
    }
}
