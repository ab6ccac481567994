/*
 * Builds a non-cancelable dialog that shows only a ProgressBar over activity, and dismisses it
 * when handler gets a message whose what is 4. activity must be set before createDialog. The
 * handler runs on the main looper, so the dismissal happens on the UI thread.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.dratevex.um3.R;

/**
 * The loading dialog of BaseSubscriber: createDialog builds it over activity, message 4 on handler
 * dismisses it.
 */
public class DialogBuilder {
    public Activity activity;
    public Dialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 4 && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return true;
    });

    public Dialog createDialog() {
        // Each call replaces dialog, so message 4 dismisses only the latest one.
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        return dialog;
    }
}
