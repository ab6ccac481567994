package app.download;

import funcs.Func1;

import internals.InternalObservableUtils;

import operators.MapOnSubscribe;

import reactive.Observable;

import retry.RetryPolicy;

/**
 * RxJava's retry notification handler (the errors of the notification stream handed to the
 * policy), which the build had merged into RetryHandler as its non-zero mode; moved here unchanged.
 * RxJava ships it (Observable.retryWhen), so the build leaves this file out.
 */
public final class RetryHandlerLibrary implements Func1 {
    public final int mode;
    public final RetryPolicy policy;

    public RetryHandlerLibrary(RetryPolicy retryPolicy, int i) {
        this.mode = i;
        this.policy = retryPolicy;
    }

    @Override
    public Object call(Object obj) {
        switch (this.mode) {
            default:

                Observable observable = (Observable) obj;
                // Turns the notification stream into its errors before the policy decides.
                Observable f = Observable.create(new MapOnSubscribe(2, observable, InternalObservableUtils.ERROR_EXTRACTOR));
                return (Observable) this.policy.call(f);
        }
    }
}
