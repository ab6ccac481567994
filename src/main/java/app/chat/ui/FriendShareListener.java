/*
 * Turns the invite popup's two share choices into invite-link requests on the friend search
 * activity's view model, passing true for the first choice and false for the second.
 */
package app.chat.ui;

import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

import java.util.HashMap;

import app.analytics.Analytics;
import app.chat.FriendViewModel;

public final class FriendShareListener implements InviteFriendPopupWindow.ShareClickListener {
    public final FriendSearchActivity activity;

    public FriendShareListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void shareByWechat() {
        // Only this path logs an analytics event, tagged with a fixed page label, before the link
        // is requested. Neither path requests anything while linkViewModel is null.
        HashMap params = new HashMap();
        params.put("page", "好友搜索页");
        Analytics.trackEventWithParams("100058", params);
        FriendViewModel linkViewModel = this.activity.linkViewModel;
        if (linkViewModel != null) {
            linkViewModel.loadInviteLink(true);
        }
    }

    @Override
    public final void shareByLink() {
        FriendViewModel linkViewModel = this.activity.linkViewModel;
        if (linkViewModel != null) {
            linkViewModel.loadInviteLink(false);
        }
    }
}
