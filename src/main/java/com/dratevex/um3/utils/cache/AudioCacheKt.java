package com.dratevex.um3.utils.cache;

import android.content.Context;

import cb.i_2;

import app.ui.row.s_2;

import ua.h;
import ua.r_2;

import va.m_2;

public final class AudioCacheKt {
    public static final String USER_AGENT = "dratevex_answer";

    /**
     * Every factory built here reads through the one shared AudioCache instance. Its upstream is
     * created with USER_AGENT.
     */
    public static final h createCacheDataSourceFactory(Context context) {
        m_2 instance = AudioCache.INSTANCE.getInstance(context);


        s_2 upstreamFactory = new s_2(context, USER_AGENT);
        i_2 sourceFactory = new i_2((byte) 0, 6);
        sourceFactory.d = new r_2();
        sourceFactory.b = instance;
        sourceFactory.e = upstreamFactory;
        sourceFactory.c = 2;
        return sourceFactory;
    }
}
