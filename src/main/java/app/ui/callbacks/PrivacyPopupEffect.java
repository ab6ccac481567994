/*
 * On each call, builds a PrivacyAgreeListener2 over the view model and the five states, wraps it
 * in a new PrivacyPopupWindow for the captured context, and returns a DisposeCallback holding that
 * window. The scope argument is not read.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.compose.runtime.f1_2;

import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow;

import app.auth.PhoneLoginViewModel;
import effects.DisposeCallback;
import kotlin.jvm.functions.Function1;

/**
 * DisposableEffect body that creates the privacy popup and hands it to the dispose result.
 */
public final class PrivacyPopupEffect implements Function1 {
    public final Context context;
    public final PhoneLoginViewModel presenter;
    public final f1_2 agreedState;
    public final f1_2 areaCodeState;
    public final f1_2 codeState;
    public final f1_2 phoneState;
    public final f1_2 showDialogState;

    public PrivacyPopupEffect(Context context, PhoneLoginViewModel presenter, f1_2 agreedState, f1_2 areaCodeState,
                              f1_2 codeState, f1_2 phoneState, f1_2 showDialogState) {
        this.context = context;
        this.presenter = presenter;
        this.agreedState = agreedState;
        this.areaCodeState = areaCodeState;
        this.codeState = codeState;
        this.phoneState = phoneState;
        this.showDialogState = showDialogState;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        // The view model and all five states go to the listener; the popup itself receives only
        // the context and the listener.
        PrivacyAgreeListener2 agreeListener = new PrivacyAgreeListener2(presenter, agreedState, areaCodeState, codeState, phoneState, showDialogState);
        PrivacyPopupWindow window = new PrivacyPopupWindow(context, false, agreeListener, 2, null);
        return new DisposeCallback(2, window);
    }
}
