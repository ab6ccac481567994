/*
 * Handles results delivered to the login screen, with the constructor's action code choosing the
 * branch: action 0 receives a Boolean success flag and, on true, locks the inputs and starts the
 * resend countdown, while any other action receives an Integer type that decides where to go after
 * login. Both branches write to the activity's fields and views, so an instance must be bound to
 * the activity whose results it handles.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;

import app.binding2.LoginBinding;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import navigation.GuideNavigator;
import app.analytics.Analytics;

import java.util.Timer;

public final class LoginCallback implements Function1 {
    public final int action;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any action other than 0 falls to the default branch, so action 1 or 5 alike treat obj as
        // an Integer.
        switch (action) {
            case 0:
                // The if below unboxes this value, so a null obj throws and the caller must pass a
                // real Boolean.
                Boolean isSuccess = (Boolean) obj;
                LoginActivity loginactivity = activity;
                if (isSuccess) {
                    Analytics.track("100008");
                    // Lock the inputs while the resend countdown runs.
                    LoginBinding loginBinding = loginactivity.binding;
                    if (loginBinding != null) {
                        loginBinding.tvCode.setEnabled(false);
                    }
                    LoginBinding loginBinding2 = loginactivity.binding;
                    if (loginBinding2 != null) {
                        loginBinding2.tvHeadNum.setEnabled(false);
                    }
                    LoginBinding loginBinding3 = loginactivity.binding;
                    if (loginBinding3 != null) {
                        loginBinding3.clNum.setBackgroundResource(R.drawable.bg_e6e3ed_circle_8_null);
                    }
                    LoginBinding loginBinding4 = loginactivity.binding;
                    if (loginBinding4 != null) {
                        loginBinding4.etPhone.setEnabled(false);
                    }
                    LoginBinding loginBinding5 = loginactivity.binding;
                    if (loginBinding5 != null) {
                        loginBinding5.tvCode.setText("");
                    }
                    loginactivity.countdownSeconds = 59000;
                    // A new Timer replaces the activity's field, and the task is scheduled with no
                    // initial delay and a 1000 ms period, so it runs at once and then once per
                    // second.
                    loginactivity.timer = new Timer();
                    loginactivity.timer.schedule(new DelayedHandlerTask(loginactivity, 1), 0L, 1000L);
                }
                return Unit.INSTANCE;
            default:
                // A null type is allowed: it matches neither case below, so the screen is only
                // finished.
                Integer type = (Integer) obj;
                LoginActivity loginactivity2 = activity;
                Analytics.track("100009");
                // Type 1 opens the home screen with the login page as origin, keeping the same
                // bundle in savedState; type 2 opens the guide flow; any other value only closes
                // this screen.
                if (type != null && 1 == type) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FROM_PAGE", "PAGE_LOGIN");
                    loginactivity2.savedState = bundle;
                    Intent intent = new Intent().setClassName(loginactivity2, "com.dratevex.um3.ui.home.view.activity.HomeActivity");
                    intent.putExtras(bundle);
                    loginactivity2.startActivity(intent);
                } else if (type != null && 2 == type) {
                    GuideNavigator.openGuide(loginactivity2.getActivityContext());
                }
                // Runs after either navigation so the login screen is removed in every case,
                // provided the app manager is set.
                AppManager appmanager = loginactivity2.appManager;
                if (appmanager != null) {
                    appmanager.finishActivity(loginactivity2);
                }
                return Unit.INSTANCE;
        }
    }
}
