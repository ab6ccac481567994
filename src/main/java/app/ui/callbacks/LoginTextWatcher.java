/*
 * Watches the two login input boxes, chosen by mode. Mode 0 copies the phone number into the
 * activity and toggles the send-code button, and any other mode copies the verification code. Only
 * afterTextChanged acts; the other two callbacks do nothing in either mode. The stored values are
 * read later, for example when the privacy dialog is accepted.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;

import app.binding2.LoginBinding;

/**
 * Input boxes on the login page listen for input events
 * 登录页输入框监听输入事件
 */
public final class LoginTextWatcher implements TextWatcher {
    public final int mode;

    public final LoginActivity activity;
    public LoginTextWatcher(LoginActivity activity , int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                String str = editable!=null?editable.toString():null;
                // A null editable stores null, which the login checks later treat as missing
                // input.
                this.activity.phoneNumber = str;
                // The send-code button turns usable at 4 or more characters. Example: "123" keeps
                // it disabled with the inactive background, and typing a fourth digit enables it.
                if (editable != null && !TextUtils.isEmpty(editable.toString()) && editable.toString().length() >= 4) {
                    LoginBinding binding = this.activity.binding;
                    if (binding != null) {
                        binding.tvCode.setEnabled(true);
                    }
                    LoginBinding binding2 = this.activity.binding;
                    if (binding2 != null) {
                        // The label is reset to the send-code text in both branches, overwriting
                        // whatever the button showed before.
                        binding2.tvCode.setText(activity.getActivityContext().getString(R.string.tv_send_code));
                    }
                    LoginBinding binding3 = this.activity.binding;
                    if (binding3 != null) {
                        binding3.tvCode.setBackgroundResource(R.drawable.bg_7340ff_circle_12_null);
                    }
                } else {
                    LoginBinding binding4 = this.activity.binding;
                    if (binding4 != null) {
                        binding4.tvCode.setBackgroundResource(R.drawable.bg_e6e3ed_circle_12_null);
                    }
                    LoginBinding binding5 = this.activity.binding;
                    if (binding5 != null) {
                        binding5.tvCode.setEnabled(false);
                    }
                    LoginBinding binding6 = this.activity.binding;
                    if (binding6 != null) {
                        binding6.tvCode.setText(activity.getActivityContext().getString(R.string.tv_send_code));
                    }
                }
                break;
            }
            default: {
                String str2 = editable!=null?editable.toString():null;
                // The code is stored on every change with no length check here; the minimum length
                // is enforced only when login is attempted.
                this.activity.verifyCode = str2;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                // Ignore
                break;
            }
            default: {
                // Ignore
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
            }
        }
    }
}
