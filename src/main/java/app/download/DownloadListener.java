/*
 * Callbacks a download reports to: completion, failure, and each progress or result item.
 */
package app.download;

public abstract class DownloadListener {
    public abstract void onCompleted();

    public abstract void onError();

    public abstract void onNext(Object obj);
}
