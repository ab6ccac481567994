/*
 * Adds the bottom system inset to a view's bottom padding so content clears the navigation bar,
 * applied to an Activity's content root only on SDK 35 and above.
 */
package com.dratevex.um3.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;

public final class NavigationBarUtil {

    public static final int $stable = 0;

    public static final NavigationBarUtil INSTANCE = new NavigationBarUtil();

    public static final int SUPPORT_EDGE_TO_EDGE_VERSION = 35;

    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean isEdgeToEdgeSupported = Build.VERSION.SDK_INT >= SUPPORT_EDGE_TO_EDGE_VERSION;

    private NavigationBarUtil() {}

    /**
     * 为指定的 View 应用导航栏 Insets
     */
    public final void applyNavigationBarInsets(View view) {
        // Captured before the listener is set so each inset dispatch adds to the original value
        // instead of stacking: padding 16 with an inset of 48 stays 64 on every pass.
        final int pByte = view.getPaddingBottom(); // 保存初始的底部边距

        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            // 获取导航栏和其他系统栏的边距（类型掩码 519）
            Insets bars = windowInsets.getInsets(519);

            // 动态调整底部边距
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    pByte + bars.bottom);

            // 返回原始的 WindowInsets，不消耗任何 Insets
            return windowInsets;
        });
    }

    /**
     * 为 Activity 的内容根布局应用 Insets
     */
    public final void applyNavigationBarPadding(Activity activity) {
        // Below SDK 35 nothing is changed.
        if(isEdgeToEdgeSupported) {
            // 获取 DecorView（整个窗口）
            View decorView = activity.getWindow().getDecorView();

            // 为根布局应用 Insets
            View rootView = decorView.findViewById(android.R.id.content);
            if (rootView != null) {
                applyNavigationBarInsets(rootView);
            }
        }
    }
}
