/*
 * Wraps a response body so that reading it goes through a ProgressSource. Length and media type
 * come straight from the wrapped body.
 */
package app.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public ResponseBody delegate;
    public DownloadSubscriber subscriber;
    public BufferedSource bufferedSource;

    @Override
    public long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one byte counter and one buffer.
        if (this.bufferedSource == null) {
            BufferedSource source = this.delegate.source();
            this.bufferedSource = Okio.buffer(new ProgressSource(this, source));
        }
        return this.bufferedSource;
    }
}
