package com.dratevex.apebase.api.rxjava;

/**
 * Gets the answer of a call whose code is 0.
 */
public interface SubscriberOnNextListener {
    void onNext(Object t);
}
