/*
 * Process-wide holder that lazily builds one ExoPlayer SimpleCache in the app's external
 * "audio_cache" directory, using a no-op evictor so entries are never evicted for size.
 */
package com.dratevex.um3.utils.cache;

import android.content.Context;

import com.dratevex.apebase.api.ApiHelper;

import java.io.File;

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class AudioCache {
    public static final int $stable = 8;
    public static final AudioCache INSTANCE = new AudioCache();
    private static SimpleCache simpleCache;

    private AudioCache() {
    }

    public final SimpleCache getInstance(Context context) {
        // Only the first call's context chooses the directory. Later calls reuse the instance,
        // since SimpleCache locks its folder against a second instance.
        if (simpleCache == null) {
            String baseUrl = ApiHelper.baseUrl;
            String path = context.getExternalFilesDir("audio_cache").getPath();
            File dir = new File(path);
            NoOpCacheEvictor mCacheEvictor = new NoOpCacheEvictor();
            simpleCache = new SimpleCache(dir, mCacheEvictor);
        }

        return simpleCache;
    }
}
