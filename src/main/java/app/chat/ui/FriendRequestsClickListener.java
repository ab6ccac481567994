/*
 * Handles taps on the friend requests screen by the kind it was built with: closing the screen,
 * opening the search screen, or showing the invite popup. The popup lives in the activity's
 * invitePopup field, so every listener of this class on one activity shares the same instance.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

/**
 * Clicks of the friend requests page: 0 back, 1 the search row (add by UM3 ID), any other the
 * invite sheet (made once, not shown twice).
 */
public final class FriendRequestsClickListener implements View.OnClickListener {
    public final FriendRequestsListActivity activity;
    public final int kind;

    public FriendRequestsClickListener(FriendRequestsListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    // Without an app manager the back tap does nothing.
                    appManager.finishActivity(activity);
                }
                return;
            }
            case 1: {
                Context context = activity.getActivityContext();
                // The search screen is started from getActivityContext, not from this listener's
                // view.
                context.startActivity(new Intent(context, FriendSearchActivity.class));
                return;
            }
            default:
                // The popup is built on the first tap only; later taps reuse it together with the
                // FriendInviteShareListener it was given.
                if (activity.invitePopup == null) {
                    activity.invitePopup = new InviteFriendPopupWindow(activity.getActivityContext(), new FriendInviteShareListener(activity));
                }
                // A tap while the popup is already open leaves it as it is rather than showing it
                // a second time.
                if (!activity.invitePopup.isShowing()) {
                    activity.invitePopup.showPopupWindow(activity.binding.b);
                }
        }
    }
}
