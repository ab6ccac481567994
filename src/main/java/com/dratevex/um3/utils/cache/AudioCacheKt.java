/*
 * Builds the ExoPlayer data source factory for audio. Cached data is read from the shared
 * AudioCache through file reads, and anything missing is fetched by a default upstream source that
 * sends the fixed user agent.
 */
package com.dratevex.um3.utils.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class AudioCacheKt {
    public static final String USER_AGENT = "dratevex_answer";

    public static final DataSource.Factory createCacheDataSourceFactory(Context context) {
        SimpleCache instance = AudioCache.INSTANCE.getInstance(context);


        DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(context, USER_AGENT);
        CacheDataSource.Factory sourceFactory = new CacheDataSource.Factory();
        sourceFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        sourceFactory.setCache(instance);
        sourceFactory.setUpstreamDataSourceFactory(upstreamFactory);
        // With this flag, a cache read error makes the source skip the cache and use upstream for
        // the rest of the request, instead of failing.
        sourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return sourceFactory;
    }
}
