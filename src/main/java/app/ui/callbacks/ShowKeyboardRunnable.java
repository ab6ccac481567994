/*
 * Runnable that opens the soft keyboard on the user info edit screen through
 * KeyboardUtils.showSoftInput. Both branches of run make the same call, so any classId shows the
 * keyboard.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.utils.listener.KeyboardUtils;

public final class ShowKeyboardRunnable implements Runnable {
    /**
     * Chooses the switch branch in run; 0 and every other value lead to the same showSoftInput
     * call.
     */
    public final int classId;
    public final UserInfoEditActivity userInfoEditActivity;

    public ShowKeyboardRunnable(UserInfoEditActivity userInfoEditActivity, int i) {
        this.classId = i;
        this.userInfoEditActivity = userInfoEditActivity;
    }

    @Override
    public final void run() {
        int i = this.classId;
        UserInfoEditActivity userInfoEditActivity = this.userInfoEditActivity;
        switch (i) {
            case 0:
                int i2 = UserInfoEditActivity.DEFAULT_CODE;
                KeyboardUtils.showSoftInput(userInfoEditActivity);
                break;
            default:
                int i3 = UserInfoEditActivity.DEFAULT_CODE;
                KeyboardUtils.showSoftInput(userInfoEditActivity);
                break;
        }
    }
}
