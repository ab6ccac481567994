/*
 * Window insets listener for the login screen that pushes a view's content below the status bar.
 * It records the status bar height in the shared AppUniversalConstants and stores the padded top
 * value on the activity once. It reapplies that value on each insets pass and returns consumed
 * insets, so child views see none.
 */
package com.dratevex.um3.ui.base;

import android.view.View;
import android.view.WindowInsets;

import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import com.dratevex.um3.utils.AppUniversalConstants;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements 设置View的padding(用于避免侵入状态栏显示布局)
 * 1. 获取statusBarInsets的高度
 * 2. 修改View的padding
 * 3. 返回x1_2.b对应的WindowInsets, 为空时返回原参数
 */
public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * LoginActivity is used as a BaseActivity, whose statusBarStyle field holds the computed top
     * padding.
     */
    public final LoginActivity activity;

    public StatusBarInsetsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int stateNone = BaseActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // 1. 获取statusBarInsets
        int statusBarTopInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
                                    .getInsets(WindowInsetsCompat.Type.statusBars())
                                    .top;
        AppUniversalConstants.INSTANCE.setStatusBarHeight(statusBarTopInsets);
        BaseActivity baseActivity = this.activity;
        // 如果还没有设置过padding, 首先用新的statusBarTopInsets，padding原始值递推设置好padding
        if (baseActivity.statusBarStyle == 0) {
            // Zero means the value is not yet computed; storing the total once stops later insets
            // passes from adding the height again. Example: padding 8 and inset 24 give 32, and a
            // later pass keeps 32 instead of 56.
            baseActivity.statusBarStyle = view.getPaddingTop() + statusBarTopInsets;
        }
        // 2. 修改View的padding
        view.setPadding(view.getPaddingLeft(), baseActivity.statusBarStyle, view.getPaddingRight(),
                      view.getPaddingBottom());
        // 3. 返回x1_2.b对应的WindowInsets, 为空时返回原参数
        WindowInsets f = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return f == null ? insets : f;
    }
}
