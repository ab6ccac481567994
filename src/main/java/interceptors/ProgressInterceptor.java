package interceptors;

import app.download.DownloadSubscriber;
import app.download.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The download client's interceptor: the answer's body is read through ProgressResponseBody, which
 * reports the bytes read to subscriber.
 */
public class ProgressInterceptor implements Interceptor {
    public DownloadSubscriber subscriber;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ProgressResponseBody body = new ProgressResponseBody();
        body.delegate = response.body();
        body.subscriber = subscriber;
        return response.newBuilder().body(body).build();
    }
}
