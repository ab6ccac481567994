/*
 * Handles taps on the add-friend screen by the kind it was built with. A tap either closes the
 * screen through the app manager, empties the message field, or closes the blocked notice.
 */
package app.chat.ui;

import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity;

/**
 * Clicks of the add-friend page: 0 back, 1 clears the message, any other closes the blocked
 * notice.
 */
public final class FriendAddClickListener implements View.OnClickListener {
    public final FriendAddActivity activity;
    public final int kind;

    public FriendAddClickListener(FriendAddActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    // With no app manager, the back tap does nothing and the screen stays.
                    appManager.finishActivity(activity);
                }
                return;
            }
            case 1:
                // binding is read without a null check, so it must be set before this listener can
                // fire.
                activity.binding.etContent.setText("");
                return;
            // Every kind other than 0 and 1 lands here; a missing dialog makes the tap a no-op.
            default:
                if (activity.blockDialog != null) {
                    activity.blockDialog.dismiss();
                }
        }
    }
}
