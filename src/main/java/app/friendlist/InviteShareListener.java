/*
 * Handles share choices from the invite-friend popup by asking the friends list view model for an
 * invite link.
 */
package app.friendlist;

import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

import app.analytics.Analytics;

import java.util.HashMap;

public final class InviteShareListener implements InviteFriendPopupWindow.ShareClickListener {
    public final FriendsListFragment fragment;

    public InviteShareListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void shareByWechat() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "好友列表页");
        // Only the WeChat option logs an analytics event, tagged with the page name, before it
        // requests a link with true.
        Analytics.trackWithParams("100058", map);
        if (fragment.viewModel != null) {
            fragment.viewModel.loadInviteLink(true);
        }
    }

    @Override
    public void shareByLink() {
        // The link option requests with false; both options do nothing while the view model is
        // unset.
        if (fragment.viewModel != null) {
            fragment.viewModel.loadInviteLink(false);
        }
    }
}
