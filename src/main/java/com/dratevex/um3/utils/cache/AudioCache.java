package com.dratevex.um3.utils.cache;

import android.content.Context;

import com.dratevex.apebase.api.ApiHelper;

import java.io.File;

import va.l_2;
import va.m_2;

/**
 * Holds one process-wide cache, created on the first getInstance call and reused by every later
 * call.
 */
public final class AudioCache {
    public static final int $stable = 8;
    public static final AudioCache INSTANCE = new AudioCache();
    private static m_2 simpleCache;

    private AudioCache() {
    }

    public final m_2 getInstance(Context context) {
        // This check has no locking, so the first call should come from a single thread.
        if (simpleCache == null) {
            String baseUrl = ApiHelper.baseUrl;
            // getExternalFilesDir returns null when external storage is unavailable, and getPath
            // then throws.
            String path = context.getExternalFilesDir("audio_cache").getPath();
            File dir = new File(path);
            l_2 mCacheEvictor = new l_2();
            simpleCache = new m_2(dir, mCacheEvictor);
        }

        return simpleCache;
    }
}
