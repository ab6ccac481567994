/*
 * Passes the invite popup's two share choices to the fragment's InviteSharer: shareByLink calls
 * share(false) and shareByWechat calls share(true). When the fragment has no sharer, either tap
 * does nothing.
 */
package app.action;

import app.share.InviteSharer;

import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

public final class InviteShareListener implements InviteFriendPopupWindow.ShareClickListener {
    public final SquareFragment2 fragment;

    public InviteShareListener(SquareFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void shareByLink() {
        InviteSharer inviteSharer = fragment.inviteSharer;
        if (inviteSharer != null) {
            inviteSharer.share(false);
        }
    }

    @Override
    public final void shareByWechat() {
        InviteSharer inviteSharer = fragment.inviteSharer;
        if (inviteSharer != null) {
            inviteSharer.share(true);
        }
    }
}
