/*
 * Debounces scroll events on the user profile screen so that only the last scroll in a burst runs
 * a follow-up task on the activity's handler.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.view.View;

import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import app.actions.Disposable;

public final class UserInfoScrollListener implements View.OnScrollChangeListener {

    public final UserInfoActivity activity;

    public UserInfoScrollListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        UserInfoActivity userInfoActivity = this.activity;

        // Debounce: drop the pending task and post a new one 100 ms later
        Disposable dispose = userInfoActivity.disposable;
        Handler handler = userInfoActivity.handler;
        if (dispose != null) {
            handler.removeCallbacks(dispose);
        }
        // The new task keeps the scrolled view and is stored on the activity so the next scroll
        // can cancel it; the scroll offsets are not used.
        Disposable task = new Disposable(14, userInfoActivity, view, false);
        userInfoActivity.disposable = task;

        handler.postDelayed(task, 100L);
    }
}
