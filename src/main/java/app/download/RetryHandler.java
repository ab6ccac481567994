package app.download;

import funcs.Func1;

import internals.InternalObservableUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import operators.ErrorOnSubscribe;
import operators.MapOnSubscribe;
import operators.TimerOnSubscribe;

import reactive.Observable;

import retry.RetryPolicy;

import rx.schedulers.Schedulers;

/**
 * Mode 0 maps a failure to a retry delay or a passed-on error; other modes extract errors and hand
 * them to the policy.
 */
public final class RetryHandler implements Func1 {
    public final int mode;
    public final RetryPolicy policy;

    public RetryHandler(RetryPolicy retryPolicy, int i) {
        this.mode = i;
        this.policy = retryPolicy;
    }

    @Override
    public Object call(Object obj) {
        switch (this.mode) {
            case 0:
                ErrorState state = (ErrorState) obj;
                Throwable th = state.error;
                // network failures are retried with a growing delay, anything else is passed on
                if ((th instanceof ConnectException) || (th instanceof SocketTimeoutException) || (th instanceof TimeoutException)) {
                    this.policy.getClass();
                    int i = state.retryCount;
                    // Delay is retryCount × 3000 ms: 1 waits 3000, 2 waits 6000, 3 waits 9000. A
                    // count of 4 or more passes the error on.
                    if (i < 4) {
                        i--;
                        return Observable.create(new TimerOnSubscribe(i * 3000L + 3000L, Schedulers.computation()));
                    }
                }
                return Observable.create(new ErrorOnSubscribe(2, state.error));
            default:

                Observable observable = (Observable) obj;
                // Turns the notification stream into its errors before the policy decides.
                Observable f = Observable.create(new MapOnSubscribe(2, observable, InternalObservableUtils.ERROR_EXTRACTOR));
                return (Observable) this.policy.call(f);
        }
    }
}
