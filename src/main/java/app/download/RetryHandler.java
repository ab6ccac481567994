package app.download;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retry.RetryPolicy;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Mode 0 maps a failure to a retry delay or a passed-on error (RetryPolicy's step); the library
 * mode that handed the errors to the policy is in RetryHandlerLibrary.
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
            default:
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
                        return Observable.timer(i * 3000L + 3000L, TimeUnit.MILLISECONDS, Schedulers.computation());
                    }
                }
                return Observable.error(state.error);
        }
    }
}
