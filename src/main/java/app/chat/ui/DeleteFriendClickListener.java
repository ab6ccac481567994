package app.chat.ui;

import android.view.View;

import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;

import app.auth.GuideViewModel;
import app.chat.FriendViewModel;

/**
 * The confirm button of UserInfoActivity's block-or-delete dialog: closes the dialog, then blocks
 * the shown user (block) or removes them from the friends (otherwise). The results come back through
 * the view models' uuidResult and deleteResult.
 */
public final class DeleteFriendClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;
    public final boolean block;
    public final int kind;

    public DeleteFriendClickListener(UserInfoActivity activity, boolean block, int kind) {
        this.activity = activity;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.blockOrDeleteDialog != null) {
            activity.blockOrDeleteDialog.dismiss();
        }
        if (block) {
            GuideViewModel guideViewModel = activity.userInfoViewModel;
            if (guideViewModel != null) {
                guideViewModel.blockUser(activity.userUuid);
            }
        } else {
            FriendViewModel friendViewModel = activity.publicInfoViewModel;
            if (friendViewModel != null) {
                friendViewModel.deleteFriend(activity.userUuid);
            }
        }
    }
}
