/*
 * Handles the invite popup's two share choices by asking the activity's view model for an invite
 * link: loadInviteLink(false) for the link choice and loadInviteLink(true) for the WeChat choice.
 */
package app.chat.ui;

import app.analytics.Analytics;
import app.chat.FriendViewModel;
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

import java.util.HashMap;

public final class FriendInviteShareListener implements InviteFriendPopupWindow.ShareClickListener {
    public final FriendRequestsListActivity activity;

    public FriendInviteShareListener(FriendRequestsListActivity friendRequestsListActivity) {
        this.activity = friendRequestsListActivity;
    }

    @Override
    public final void shareByLink() {
        FriendViewModel viewModel = this.activity.viewModel;
        // If the activity has no view model yet, the tap does nothing.
        if (viewModel != null) {
            viewModel.loadInviteLink(false);
        }
    }

    @Override
    public final void shareByWechat() {
        // Only the WeChat path logs an analytics event, with a single "page" entry, and it does so
        // before requesting the link.
        HashMap map = new HashMap<>();
        map.put("page", "\u597d\u53cb\u8bf7\u6c42\u9875");
        Analytics.onEvent("100058", map);
        FriendViewModel viewModel = this.activity.viewModel;
        if (viewModel != null) {
            viewModel.loadInviteLink(true);
        }
    }
}
