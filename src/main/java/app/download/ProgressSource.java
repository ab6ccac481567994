/*
 * Counts bytes as a response body is read and, on each read, posts the progress to the owning
 * download subscriber on the Android main thread. At end of stream with a live listener, it sets
 * the task state to 6 and hands the task itself to the listener instead. Nothing is posted when
 * the body has no subscriber or the listener has been collected.
 */
package app.download;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody progressResponseBody;
    public long totalBytesRead = 0;

    public ProgressSource(ProgressResponseBody progressResponseBody, BufferedSource source) {
        super(source);
        this.progressResponseBody = progressResponseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        boolean z;
        long read = super.read(sink, byteCount);
        // End of stream returns -1, which would shrink the running total, so it counts as zero.
        this.totalBytesRead = (read != -1 ? read : 0) + this.totalBytesRead;
        long progress = this.totalBytesRead;
        DownloadSubscriber subscriber = this.progressResponseBody.subscriber;
        if (subscriber != null) {
            long contentLength = this.progressResponseBody.contentLength();
            if (read == -1) {
                z = true;
            } else {
                z = false;
            }
            DownloadTask downloadTask = subscriber.task;
            long j2 = downloadTask.contentLength;
            // a resumed request only covers the rest, so the earlier part is added to the reported progress
            if (j2 > contentLength) {
                progress = (j2 - contentLength) + progress;
            } else {
                downloadTask.contentLength = contentLength;
            }
            // True on every read except end of stream with a live listener; that one case falls
            // through to the completion hand-off below.
            if (!z || subscriber.listenerRef.get() == null) {
                if (subscriber.listenerRef.get() != null) {
                    Observable.just(Long.valueOf(progress)).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber::onNext);
                }
                return read;
            }
            DownloadTask downloadTask2 = subscriber.task;
            downloadTask2.state = 6;
            DownloadListener listener = (DownloadListener) subscriber.listenerRef.get();
            // The lambda captures the listener strongly, so it stays reachable until the
            // main-thread callback runs.
            Observable.just(downloadTask2).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(task -> listener.onNext(task));
        }
        return read;
    }
}
