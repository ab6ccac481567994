/*
 * Runs the send-code button's countdown for the delete-account or login screen on the main looper.
 * The handler keeps no count of its own: the remaining time and the timer live on the activity,
 * and each tick that finds a binding reads and lowers them in place.
 */
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.binding2.DeleteAccountBinding;
import app.binding2.LoginBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;

/**
 * The resend countdown of a screen that sent an SMS code: DelayedHandlerTask posts message 34 once a
 * second. Each message shows the seconds left on the send-code button; at 0 the timer stops and the
 * inputs locked by LoginCallback open again.
 */
public final class SendCodeCountdownHandler extends Handler {
    public final BaseActivity activity;

    public SendCodeCountdownHandler(BaseActivity activity) {
        // The main looper is used whatever thread builds the handler, so handleMessage may touch
        // views directly.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 34 && activity instanceof DeleteAccountActivity) {
            DeleteAccountActivity deleteActivity = (DeleteAccountActivity) activity;
            DeleteAccountBinding deleteBinding = deleteActivity.binding;
            if (deleteBinding == null) {
                return;
            }
            if (deleteActivity.countdown > 0) {
                // The remaining time is in milliseconds and shown in whole seconds. For example,
                // 60000 shows 60 and becomes 59000, and 1500 would show 1 because of integer
                // division.
                deleteBinding.tvCode.setText(deleteActivity.getString(R.string.tv_count_time, deleteActivity.countdown / 1000));
                deleteActivity.countdown -= 1000;
                return;
            }
            // Zero or below ends the countdown. Cancelling stops further ticks, and clearing the
            // field makes a repeat of this branch skip the cancel.
            if (deleteActivity.timer != null) {
                deleteActivity.timer.cancel();
                deleteActivity.timer = null;
            }
            deleteBinding.tvCode.setEnabled(true);
            deleteBinding.tvCode.setText(deleteActivity.getString(R.string.tv_send_code));
            return;
        }
        // Only message 34 for a LoginActivity goes past this point; any other what value or
        // activity type is ignored.
        if (msg.what != 34 || !(activity instanceof LoginActivity)) {
            return;
        }
        LoginActivity loginActivity = (LoginActivity) activity;
        LoginBinding binding = loginActivity.binding;
        if (binding == null) {
            return;
        }
        if (loginActivity.countdownSeconds > 0) {
            binding.tvCode.setText(loginActivity.getString(R.string.tv_count_time, loginActivity.countdownSeconds / 1000));
            loginActivity.countdownSeconds -= 1000;
            return;
        }
        if (loginActivity.timer != null) {
            loginActivity.timer.cancel();
            loginActivity.timer = null;
        }
        binding.tvCode.setEnabled(true);
        binding.tvCode.setText(loginActivity.getString(R.string.tv_send_code));
        // Unlike the delete-account path, ending the login countdown also unlocks the area-code
        // and phone inputs and restores the number box's background.
        binding.tvHeadNum.setEnabled(true);
        binding.clNum.setBackgroundResource(R.drawable.bg_ffffff_circle_8_null_cccccc_1);
        binding.etPhone.setEnabled(true);
    }
}
