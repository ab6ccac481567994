package listeners;

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;

/**
 * A success listener for calls whose answer nobody reads (PhoneLoginViewModel.setHideFromSquare):
 * the switch already shows the new state, so the answer is dropped.
 */
public final class SimpleNextListener implements SubscriberOnNextListener {
    public final int kind;

    public SimpleNextListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNext(Object t) {
    }
}
