/*
 * Rx subscriber for one download that passes completion, errors and items to the listener through
 * a weak reference, so nothing is called once the listener is collected. It also stamps the task's
 * state number: 1 on start, 6 on completion, and 5 at the end of an error.
 */
package app.download;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import rx.Subscriber;

public final class DownloadSubscriber extends Subscriber {
    public WeakReference listenerRef;
    public DownloadTask task;

    @Override
    public void onCompleted() {
        if (this.listenerRef.get() != null) {
            ((DownloadListener) this.listenerRef.get()).onCompleted();
        }
        this.task.state = 6;
    }

    @Override
    public void onError(Throwable th) {
        // Before the listener hears of the error, whatever subscriber is registered under this
        // task's URL is unsubscribed and removed from the shared map. The state is 4 during this
        // step and 5 once it ends.
        TaggedHolder holder = TaggedHolder.getInstance();
        holder.getClass();
        if (this.task != null) {
            this.task.state = 4;
            // drop the running download from the shared registry
            if (((HashMap) holder.secondary).containsKey(this.task.url)) {
                DownloadTask downloadTask = this.task;
                ((DownloadSubscriber) ((HashMap) holder.secondary).get(downloadTask.url)).unsubscribe();
                ((HashMap) holder.secondary).remove(this.task.url);
            }
        }
        if (this.listenerRef.get() != null) {
            ((DownloadListener) this.listenerRef.get()).onError();
        }
        this.task.state = 5;
    }

    @Override
    public void onNext(Object obj) {
        if (this.listenerRef.get() != null) {
            ((DownloadListener) this.listenerRef.get()).onNext(obj);
        }
    }

    @Override
    public void onStart() {
        this.task.state = 1;
    }
}
