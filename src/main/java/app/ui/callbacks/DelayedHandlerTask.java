/*
 * A timer task that, when it fires, sends message code 34 to a handler on either a delete-account
 * screen or a login screen, picked by the branch number given at construction.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;

import java.util.TimerTask;

public final class DelayedHandlerTask extends TimerTask {

    public final int branch;
    public final BaseActivity activity;

    public DelayedHandlerTask(BaseActivity baseActivity, int i) {
        this.branch = i;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // Branch 0 expects a DeleteAccountActivity and any other value expects a LoginActivity; a
        // mismatched activity throws ClassCastException on the timer's thread.
        switch (this.branch) {
            case 0:
                DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) this.activity;
                deleteAccountActivity.backCallback.sendEmptyMessage(34);
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                loginActivity.handler.sendEmptyMessage(34);
                return;
        }
    }
}
