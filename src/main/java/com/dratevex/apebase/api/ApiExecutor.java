/*
 * Builds Retrofit instances that use Gson conversion and RxJava call adapters, and subscribes
 * Observables so that work runs on IO threads and results arrive on the Android main thread.
 * getRetrofit creates one OkHttpClient on first use and keeps it in HttpClientHolder, using
 * double-checked locking on ClientLock's class object. It then builds a new Retrofit against
 * ApiHelper.getBaseUrl() on every call, so a changed base URL reaches later callers.
 * getRetrofitTrack builds a separate client on each call for a fixed tracking host. The shared
 * executor itself comes from ApiExecutorHolder.
 */
package com.dratevex.apebase.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import network.ClientConfig;
import network.RequestInterceptor;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class ApiExecutor {
    /**
     * Overwritten by every getRetrofit or getRetrofitTrack call with the instance that call just
     * built.
     */
    private Retrofit retrofit;

    private ApiExecutor() {
    }

    // used by ApiExecutorHolder to create the shared instance
    public ApiExecutor(int i) {
        this();
    }

    public Retrofit getRetrofit() {
        return getRetrofit(null);
    }

    public Retrofit getRetrofit(ClientConfig clientConfig) {
        // The outer null check skips locking once the client exists; the inner check stops two
        // threads that both saw null from building two clients.
        if (HttpClientHolder.sharedClient == null) {
            synchronized (ClientLock.class) {
                if (HttpClientHolder.sharedClient == null) {
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
                    okHttpClientBuilder.retryOnConnectionFailure(true); //设置自动是否重连
                    okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS); //链接超时时间
                    okHttpClientBuilder.readTimeout(0, TimeUnit.SECONDS); //读取超时时间（0 表示不限制）
                    okHttpClientBuilder.addInterceptor(new RequestInterceptor()); //自定义拦截器
                    // Keeps up to 20 idle connections and evicts each one after 5 idle minutes.
                    okHttpClientBuilder.connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES));

                    HttpClientHolder.sharedClient = okHttpClientBuilder.build();
                    // These dispatcher limits are set on the shared client itself, so they cover
                    // every Retrofit built on it: at most 20 concurrent requests per host and 90
                    // in total.
                    HttpClientHolder.sharedClient.dispatcher().setMaxRequestsPerHost(20);
                    HttpClientHolder.sharedClient.dispatcher().setMaxRequests(90);
                }
            }
        }


        // The base URL is read at this moment, which is why a fresh Retrofit is built even when
        // the client is reused.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiHelper.getBaseUrl())
                .client(HttpClientHolder.sharedClient);

        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit built = retrofitBuilder.build();
        retrofit = built;

        return built;
    }

    public static ApiExecutor getInstance() {
        return ApiExecutorHolder.executor;
    }

    public Retrofit getRetrofitTrack() {
        // A new client on every call, so it shares neither the connection pool nor the dispatcher
        // limits of the shared client.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.retryOnConnectionFailure(true); //设置自动是否重连
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS); //链接超时时间
        okHttpClientBuilder.readTimeout(0, TimeUnit.SECONDS); //读取超时时间（0 表示不限制）
        okHttpClientBuilder.addInterceptor(new RequestInterceptor()); //自定义拦截器
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://tracking.backend.example/")
                .client(okHttpClient);

        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit built = retrofitBuilder.build();
        retrofit = built;

        return built;
    }

    public <T> void toSubscribe(Observable<T> o, Subscriber s) {
        // Subscribing and unsubscribing run on the IO scheduler, while the subscriber's callbacks
        // are delivered on the Android main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
