/*
 * Handles several clicks on the friend search screen with one listener class and picks the action
 * by the type passed in. Type 0 closes the screen through AppManager, 1 clears the UUID input, 2
 * records an event and asks the search view model to bind the current search text, and any other
 * value records an event and shows the invite popup. All state read or written lives on the
 * FriendSearchActivity given to the constructor.
 */
package app.chat.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

import java.util.HashMap;

import app.analytics.Analytics;
import app.auth.GuideViewModel;
import app.binding2.FriendSearchViewBinding;

public final class FriendSearchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; negative values and values above 2 all take the invite
     * branch.
     */
    public final int type;
    public final FriendSearchActivity activity;

    public FriendSearchClickListener(FriendSearchActivity friendSearchActivity, int i) {
        this.type = i;
        this.activity = friendSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        FriendSearchActivity friendSearchActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = FriendSearchActivity.$stable;
                AppManager appManager = friendSearchActivity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(friendSearchActivity);
                    return;
                }
                return;
            case 1:
                // Each null check exits silently, so a click before the binding exists has no
                // effect.
                Editable editable = null;
                FriendSearchViewBinding friendSearchViewBinding = friendSearchActivity.binding;
                if (friendSearchViewBinding != null) {
                    EditText editText = friendSearchViewBinding.uuidInput;
                    if (editText != null) {
                        editable = editText.getText();
                    }
                    if (editable != null) {
                        editable.clear();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i2 = FriendSearchActivity.$stable;
                Analytics.trackEvent("100061");
                GuideViewModel guideViewModel = friendSearchActivity.searchViewModel;
                if (guideViewModel != null) {
                    // Binds the activity's searchText field, not the input view's text, so the
                    // value used is whatever the activity last stored there.
                    guideViewModel.bindUuid(friendSearchActivity.searchText);
                    return;
                }
                return;
            default:
                int i3 = FriendSearchActivity.$stable;
                // The event parameters carry the page name under the key page.
                HashMap hashMap = new HashMap();
                hashMap.put("page", "好友搜索页");
                Analytics.trackEventWithParams("100057", hashMap);
                // The popup is created once and kept on the activity, so later clicks reuse it
                // together with its FriendShareListener.
                if (friendSearchActivity.invitePopup == null) {
                    friendSearchActivity.invitePopup = new InviteFriendPopupWindow(friendSearchActivity.getActivityContext(), new FriendShareListener(friendSearchActivity));
                }
                InviteFriendPopupWindow inviteFriendPopupWindow = friendSearchActivity.invitePopup;
                // Showing is skipped while the popup is already visible, so a repeated tap does
                // not show it twice. It is anchored at the binding root, or at null when there is
                // no binding.
                if (inviteFriendPopupWindow == null || !inviteFriendPopupWindow.isShowing()) {
                    InviteFriendPopupWindow inviteFriendPopupWindow2 = friendSearchActivity.invitePopup;
                    if (inviteFriendPopupWindow2 != null) {
                        FriendSearchViewBinding friendSearchViewBinding2 = friendSearchActivity.binding;
                        inviteFriendPopupWindow2.showPopupWindow(friendSearchViewBinding2 != null ? (ConstraintLayout) friendSearchViewBinding2.root : null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
