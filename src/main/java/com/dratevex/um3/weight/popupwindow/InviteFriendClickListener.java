/*
 * Binds a type code and an InviteFriendPopupWindow at construction, then forwards each click and
 * its view to one of three static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the InviteFriendPopupWindow handler selected by type.
public final class InviteFriendClickListener implements View.OnClickListener {
    public final int type;
    public final InviteFriendPopupWindow target;

    public InviteFriendClickListener(InviteFriendPopupWindow inviteFriendPopupWindow, int i) {
        this.type = i;
        this.target = inviteFriendPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches onCloseViewClick and 1 reaches the other share handler; every remaining code,
        // negative ones included, reaches onShareLinkViewClick.
        switch (this.type) {
            case 0:
                InviteFriendPopupWindow.onCloseViewClick(this.target, view);
                return;
            case 1:
                InviteFriendPopupWindow.onShareWechatViewClick(this.target, view);
                return;
            default:
                InviteFriendPopupWindow.onShareLinkViewClick(this.target, view);
                return;
        }
    }
}
