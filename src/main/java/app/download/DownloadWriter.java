package app.download;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * The download's body goes to the end of the task's file (the request asked for the bytes from
 * the file's length on), then the task leaves the registry of running downloads.
 */
public final class DownloadWriter implements Func1<ResponseBody, DownloadTask> {
    public final TaggedHolder holder;
    public final DownloadTask task;

    public DownloadWriter(TaggedHolder holder, DownloadTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public DownloadTask call(ResponseBody body) {
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(task.filePath, true)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
        ((HashMap) holder.secondary).remove(task.url);
        return task;
    }
}
