/*
 * Turns the invite popup's two share choices into an invite-link request on the fragment's profile
 * view model. The WeChat share passes true and the plain link passes false; without a view model
 * the click does nothing.
 */
package app.action;

import app.chat.FriendViewModel;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

public final class InviteShareCallback implements InviteFriendPopupWindow.ShareClickListener {
    public final SquareFragment fragment;

    public InviteShareCallback(SquareFragment squareFragment) {
        this.fragment = squareFragment;
    }

    @Override
    public final void shareByLink() {
        FriendViewModel viewModel = fragment.profileViewModel;
        if (viewModel != null) {
            viewModel.loadInviteLink(false);
        }
    }

    @Override
    public final void shareByWechat() {
        FriendViewModel viewModel = fragment.profileViewModel;
        if (viewModel != null) {
            viewModel.loadInviteLink(true);
        }
    }
}
