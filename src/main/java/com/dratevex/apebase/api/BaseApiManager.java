/*
 * Caches one Retrofit-created service object per model name. It recreates that object when
 * ApiHelper's base URL differs from the host it was built against. The tracking variant shares the
 * same cache but records no host.
 */
package com.dratevex.apebase.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import network.ClientConfig;

public abstract class BaseApiManager {

    protected ApiExecutor apiExecutor;
    private Map<String, Object> apiManagerMap = new HashMap<>();
    /**
     * Base URL each cached service was built with, keyed by model name.
     */
    private Map<String, String> apiHostMap = new HashMap<>();

    {
        apiExecutor = ApiExecutor.getInstance();
    }

    public Object getApiManagerByModel(String modelName, Class clz) {
        return this.getApiManagerByModel(modelName, clz, null);
    }

    public Object getApiManagerByModel(String modelName, Class clz, ClientConfig clientConfig) {
        Object apiManager = apiManagerMap.get(modelName);
        if (apiManager == null) {
            apiHostMap.put(modelName, ApiHelper.getBaseUrl());
            apiManager = apiExecutor.getRetrofit(clientConfig).create(clz);
            apiManagerMap.put(modelName, apiManager);
        } else {
            String host = apiHostMap.get(modelName);
            if (!TextUtils.isEmpty(host) && !ApiHelper.getBaseUrl().equals(host)) {
                apiHostMap.put(modelName, ApiHelper.getBaseUrl());
                apiManager = apiExecutor.getRetrofit(clientConfig).create(clz);
                apiManagerMap.put(modelName, apiManager);
            }
        }
        return apiManager;
    }

    public Object getApiManagerByModelTrack(String modelName, Class clz) {
        // Shares apiManagerMap with getApiManagerByModel, so whichever method first caches a model
        // name decides which service that name returns.
        Object apiManager = apiManagerMap.get(modelName);
        if (apiManager == null) {
            apiManager = apiExecutor.getRetrofitTrack().create(clz);
            apiManagerMap.put(modelName, apiManager);
        }
        return apiManager;
    }

}
