/*
 * Tests a typed server address and loads the app's setup info. testServerUrl is static and does
 * not touch this view model. It normalizes the address, sends a GET to its home/server_test path
 * on a one-off OkHttp client, and leaves the outcome to a ResponseCallback. appInfo is read from
 * storage once, when the view model is built.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppInfo;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.utils.ParamUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;

import network.RequestInterceptor;
import network.ResponseCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.LazyKt;

import api.ApiService;

import java.util.concurrent.TimeUnit;

public final class ServerSettingViewModel extends ViewModel {
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(17));
    public final MutableLiveData updateState = new MutableLiveData();
    public AppInfo appInfo = SPUtils.getApeInfo(Utils.context);

    /**
     * A null or empty URL returns without sending anything. fullCheck is only forwarded to the
     * callback.
     */
    public static void testServerUrl(String serverUrl, boolean fullCheck) {
        if (serverUrl == null || serverUrl.length() == 0) {
            return;
        }
        // The resolved base URL sits in a Ref so that the same holder can be handed to the
        // callback.
        Ref.ObjectRef<String> adapter = new Ref.ObjectRef<>();
        String baseUrl = serverUrl;
        if (!baseUrl.startsWith("https://")) {
            baseUrl = "https://" + baseUrl;
        }
        adapter.element = baseUrl;
        if (baseUrl.endsWith("/")) {
            adapter.element = adapter.element + "api/";
        } else {
            adapter.element = adapter.element + "/api/";
        }
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // In OkHttp, a read timeout of 0 means reads never time out; only connecting is capped, at
        // 10 seconds.
        builder.readTimeout(0L, TimeUnit.SECONDS);
        builder.addInterceptor(new RequestInterceptor());
        // Redirects are not followed, so any redirect response reaches the callback as it is.
        builder.followRedirects(false);
        // enqueue returns at once. The callback gets kind 8, the URL as typed and the resolved
        // base.
        builder.build().newCall(new Request.Builder().url(adapter.element + "home/server_test").method("GET", null).build()).enqueue(new ResponseCallback(8, serverUrl, adapter, fullCheck));
    }

    public final void loadAppInfo() {
        // Closes any open dialog, then sends the request with no parameters. Success and error
        // each get their own SetupInfoListener.
        BaseSubscriber.closeCurrentLoadingDialog();
        ApiService api = (ApiService) this.api.getValue();
        api.getAppInfo(new BaseSubscriber<>(Utils.context, new SetupInfoListener(this), new SetupInfoListener(this)), ParamUtils.convertParam(null));
    }
}
