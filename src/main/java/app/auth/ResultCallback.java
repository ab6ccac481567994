/*
 * One object serves as both the success and the error listener for an OtpViewModel request. On
 * success, kind picks the slot that gets TRUE: 0 goes to profileResult, 1 to sendCodeResult, and
 * any other value, such as 2, to verifyCodeResult. On error, sendCodeResult always gets FALSE,
 * whatever the kind. postValue can be called from a background thread.
 */
package app.auth;

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener;
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;

public final class ResultCallback implements SubscriberOnNextListener, SubscriberOnErrorListener {
    public final int kind;
    public final OtpViewModel owner;

    public ResultCallback(OtpViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onError(Object error) {
        owner.sendCodeResult.postValue(Boolean.FALSE);
    }

    @Override
    public void onNext(Object data) {
        switch (kind) {
            case 0:
                owner.profileResult.postValue(Boolean.TRUE);
                break;
            case 1:
                owner.sendCodeResult.postValue(Boolean.TRUE);
                break;
            default:
                owner.verifyCodeResult.postValue(Boolean.TRUE);
                break;
        }
    }
}
