/*
 * Base fragment for other screens to extend. It holds the signed-in user read from shared
 * preferences, a toast helper, paging counters, an optional Rx subscription and a language flag.
 * The user is read again in onCreate, onCreateView and onResume, so a fragment that returns to the
 * front sees changes saved while it was away. Teardown is split: onDestroy ends the subscription
 * and onDestroyView empties Glide's memory cache.
 */
package com.dratevex.um3.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.utils.language.AppLanguageUtils;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

public class BaseFragment extends Fragment {
    public User user;//user存储用户信息

    public ToastUtils toastUtils;

    public Bundle savedBundle;
    public Subscription subscription;

    public boolean isLoaded;

    /**
     * pageSize is fixed at 20 and pageIndex starts at 1, so the first page requested is page 1 of
     * 20 rows.
     */
    public final int pageSize;
    public int pageIndex;

    public boolean isChinese;

    public BaseFragment() {
        this.pageSize = 20;
        this.pageIndex = 1;
        // Stays true until onCreate checks the app locale.
        this.isChinese = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.user = SPUtils.getUserInfo(getContext());
        new Gson();
        this.toastUtils = ToastUtils.getInstance(getContext());
        // Reads the static Utils.context, which onViewCreated sets to the hosting activity, so the
        // result depends on whichever context was stored last.
        this.isChinese = "zh-CN".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        new Gson();
        user = SPUtils.getUserInfo(getContext());
        toastUtils = ToastUtils.getInstance(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Subscription subscription = this.subscription;
        if (subscription != null) {
            // Cancelling here stops a pending Rx callback from reaching the fragment after it is
            // destroyed.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        try {
            // requireContext throws IllegalStateException when the fragment is no longer attached;
            // catching it lets super.onDestroyView still run.
            Context context = requireContext();
            com.bumptech.glide.Glide.get(context).clearMemory();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        user = SPUtils.getUserInfo(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        new Gson();
        toastUtils = ToastUtils.getInstance(getContext());
        // This field is static and shared, so every fragment that reaches this line replaces the
        // value that other code reads.
        Utils.context = getActivity();
    }

}
