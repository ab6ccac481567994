/*
 * Dispatches click events on the login screen, with the constructor's action code picking the
 * behaviour: action 0 submits the login, action 1 opens the area-code picker through the
 * activity's result launcher, and any other value requests a verification code. All branches read
 * the activity's current phone number, code, country code and view model instead of holding
 * copies, so they act on whatever the activity holds at click time.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.auth.PhoneLoginViewModel;
import app.binding2.LoginBinding;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

public final class LoginClickHandler implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LoginBinding loginBinding = activity.binding;
                // checkNotNull throws when the binding or its checkbox is missing, so this branch
                // needs the layout bound before any click.
                CompoundButton agreeCheckBox = loginBinding != null ? loginBinding.checkBox : null;
                Intrinsics.checkNotNull(agreeCheckBox);
                if (agreeCheckBox.isChecked()) {
                    String str = activity.phoneNumber;
                    // Both inputs need at least 4 characters: a 3-character phone number shows the
                    // wrong-phone toast and stops, and with a valid number a null or short code
                    // shows the wrong-code toast.
                    if (str != null && str.length() >= 4) {
                        String str2 = activity.verifyCode;
                        if (str2 != null && str2.length() >= 4) {
                            PhoneLoginViewModel phoneLoginViewModel = activity.viewModel;
                            // When the view model is null nothing is sent and no toast appears, so
                            // the click silently does nothing.
                            if (phoneLoginViewModel != null) {
                                String countryCode = activity.countryCode;
                                String verifyCode = activity.verifyCode;
                                Intrinsics.checkNotNull(verifyCode);
                                String phoneNumber = activity.phoneNumber;
                                Intrinsics.checkNotNull(phoneNumber);
                                phoneLoginViewModel.login(countryCode, verifyCode, phoneNumber);
                            }
                        } else {
                            ToastUtils toastUtils = activity.toastUtils;
                            if (toastUtils != null) {
                                toastUtils.shortToast(activity.getString(R.string.tv_plz_input_right_code));
                            }
                        }
                    } else {
                        ToastUtils toastUtils = activity.toastUtils;
                        if (toastUtils != null) {
                            toastUtils.shortToast(activity.getString(R.string.tv_plz_input_right_phone));
                        }
                    }
                } else {
                    // The user has not accepted the agreement yet: ask for it first.
                    if (activity.privacyPopup == null) {
                        // The popup is created once and reused on later clicks, with its agree
                        // listener bound to this activity.
                        activity.privacyPopup = new PrivacyPopupWindow(activity.getActivityContext(), false, new PrivacyAgreeListener(activity));
                    }
                    PrivacyPopupWindow privacyPopupWindow = activity.privacyPopup;
                    // Showing is skipped while the popup is already visible, so repeated taps do
                    // not reopen it; it is anchored to the tips text view, which must exist or
                    // checkNotNull throws.
                    if (privacyPopupWindow != null && !privacyPopupWindow.isShowing()) {
                        PrivacyPopupWindow privacyPopupWindow2 = activity.privacyPopup;
                        if (privacyPopupWindow2 != null) {
                            TextView agreementText = activity.binding != null ? activity.binding.tvTips : null;
                            Intrinsics.checkNotNull(agreementText);
                            privacyPopupWindow2.showPopupWindow(agreementText);
                        }
                    }
                }
                break;
            case 1:
                Context activityContext = activity.getActivityContext();
                ActivityResultLauncher<Intent> intentLauncher = activity.resultLauncher;
                Intent intent = new Intent(activityContext, ChoiceAreaCodeActivity.class);
                // With no registered launcher the click does nothing.
                if (intentLauncher != null) {
                    intentLauncher.launch(intent);
                }
                break;
            default:
                // An empty or null phone number sends nothing and shows no message; unlike login,
                // no minimum length is checked here.
                if (!TextUtils.isEmpty(activity.phoneNumber)) {
                    PhoneLoginViewModel phoneLoginViewModel2 = activity.viewModel;
                    if (phoneLoginViewModel2 != null) {
                        String countryCode = activity.countryCode;
                        String phone = activity.phoneNumber;
                        Intrinsics.checkNotNull(phone);
                        phoneLoginViewModel2.sendCode(countryCode, phone);
                    }
                }
                break;
        }
    }
}
