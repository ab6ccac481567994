/*
 * Handles the privacy dialog on the login screen. Agreeing logs an analytics event and ticks the
 * agreement checkbox. It then logs in with the stored country code, code and phone once both
 * inputs pass a length check. Disagreeing does nothing.
 */
package app.ui.callbacks;

import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow;

import app.analytics.Analytics;
import app.auth.PhoneLoginViewModel;
import app.binding2.LoginBinding;

/**
 * privacy policy dialog click listener
 * 隐私协议弹窗点击监听
 */
public final class PrivacyAgreeListener implements PrivacyPopupWindow.SureClickListener {

    public final LoginActivity activity;
    public PrivacyAgreeListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void disagree() {
    }

    @Override
    public final void agree() {
        Analytics.onEvent("100005");
        LoginBinding binding = activity.binding;
        if (binding != null) {
            // The box is ticked before validation, so it stays checked even when the login is then
            // refused.
            binding.checkBox.setChecked(true);
        }
        // Both inputs need at least 4 characters, and the phone is checked first. Each failure
        // shows its own toast and returns before login.
        if (activity.phoneNumber == null || activity.phoneNumber.length() < 4) {
            ToastUtils toastUtils = activity.toastUtils;
            if (toastUtils != null) {
                toastUtils.shortToast(activity.getString(R.string.tv_plz_input_right_phone));
            }
            return;
        }
        if (activity.verifyCode == null ||  activity.verifyCode.length() < 4) {
            ToastUtils toastUtils = activity.toastUtils;
            if (toastUtils != null) {
                toastUtils.shortToast(activity.getString(R.string.tv_plz_input_right_code));
            }
            return;
        }
        PhoneLoginViewModel phoneLoginViewModel = activity.viewModel;
        if (phoneLoginViewModel != null) {
            phoneLoginViewModel.login(activity.countryCode, activity.verifyCode, activity.phoneNumber);
        }
    }
}
