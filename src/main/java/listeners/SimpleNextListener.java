package listeners;

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener;
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;

/**
 * A listener for answers nobody reads: PhoneLoginViewModel.setHideFromSquare's success (the
 * switch already shows the new state) and FriendViewModel.acceptInvite's failure (BaseSubscriber
 * has already shown the server's message). The answer is dropped.
 */
public final class SimpleNextListener implements SubscriberOnNextListener, SubscriberOnErrorListener {
    public final int kind;

    public SimpleNextListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNext(Object t) {
    }

    @Override
    public void onError(Object e) {
    }
}
