/*
 * Posts a Runnable to an executor. The object implementing this interface must be an
 * ExecutorHolder, or the cast fails.
 */
package concurrent;

import androidx.appcompat.app.q_2;

import async.ExecutorHolder;

public interface MainExecutor {
    default void post(final Runnable r) {
        ((q_2) ((ExecutorHolder) this).executor).execute(r);
    }
}
