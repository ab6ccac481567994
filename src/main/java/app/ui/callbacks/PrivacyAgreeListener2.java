/*
 * Completes a phone login once the user accepts the privacy popup, reading three input values from
 * Compose state and passing them to the view model.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow;
import app.auth.PhoneLoginViewModel;

public final class PrivacyAgreeListener2 implements PrivacyPopupWindow.SureClickListener {
    public final PhoneLoginViewModel submitter;
    public final MutableState agreedFlag;
    public final MutableState firstInput;
    public final MutableState secondInput;
    public final MutableState thirdInput;
    public final MutableState pendingFlag;

    public PrivacyAgreeListener2(PhoneLoginViewModel submitter,
                                 MutableState agreedFlag,
                                 MutableState firstInput,
                                 MutableState secondInput,
                                 MutableState thirdInput,
                                 MutableState pendingFlag) {
        this.submitter = submitter;
        this.agreedFlag = agreedFlag;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.pendingFlag = pendingFlag;
    }

    /**
     * Declining does nothing, so the inputs and both flags keep their current values.
     */
    @Override
    public final void disagree() {
    }

    @Override
    public final void agree() {
        // The agreed flag is set before the login call, and the pending flag is cleared only after
        // it returns; if login throws, the pending flag stays as it was.
        agreedFlag.setValue(Boolean.valueOf(true));
        // Each state value is cast to String; a null value is passed on as null.
        String first = (String)firstInput.getValue();
        String second = (String)secondInput.getValue();
        String third = (String)thirdInput.getValue();
        submitter.login(first, second, third);
        pendingFlag.setValue(Boolean.valueOf(false));
    }
}
