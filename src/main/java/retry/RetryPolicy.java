package retry;

import app.download.ErrorState;
import app.download.RetryHandler;

import rx.Observable;
import rx.functions.Func1;

/**
 * The download's retry rule for Observable.retryWhen: each failure is numbered (1 to 4) and
 * RetryHandler turns it into a growing delay before the next try, or passes it on.
 */
public final class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, 4), (error, count) -> {
            ErrorState state = new ErrorState();
            state.error = error;
            state.retryCount = count;
            return state;
        }).flatMap(state -> (Observable<?>) new RetryHandler(this, 0).call(state));
    }
}
