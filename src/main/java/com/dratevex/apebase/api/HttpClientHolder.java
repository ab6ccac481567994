/*
 * Holds the one shared OkHttpClient; volatile so that double-checked initialization publishes it
 * fully.
 */
package com.dratevex.apebase.api;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
    public static volatile OkHttpClient sharedClient;

}
