package com.dratevex.apebase.api.rxjava;

/**
 * Gets the failure of a call: the Throwable, or the answer itself when its code is not 0.
 */
public interface SubscriberOnErrorListener {
    void onError(Object e);
}
