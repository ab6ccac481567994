/*
 * Re-runs LoginScreenKt.LoginScreen each time it is invoked as a two-argument function, passing
 * the view model and the two callbacks captured at construction. The first argument is cast to r_2
 * and passed through. The second argument is ignored, and b_2.z(1) is computed on each call and
 * passed as the last argument.
 */
package app.ui.callbacks;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.r_2;

import app.auth.PhoneLoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the login screen with the arguments it was first called with.
 */
public final class ArgsComposable implements Function2 {
    public final PhoneLoginViewModel state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ArgsComposable(PhoneLoginViewModel state, Function0 onConfirm, Function0 onDismiss, int i) {
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        r_2 composerImpl = (r_2) composer;
        int changedFlags = b_2.z(1);
        LoginScreenKt.LoginScreen(state, onConfirm, onDismiss, composerImpl, changedFlags);
        return Unit.INSTANCE;
    }
}
