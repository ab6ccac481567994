/*
 * Window-insets listener that moves one target view clear of the system bars and records the bar
 * heights in AppUniversalConstants. Mode 0 sets the target's top margin to the status-bar height.
 * Mode 1 grows the target's bottom margin by the navigation-bar height, and any other mode grows
 * the bottom padding of the view the listener is attached to. Both bottom modes also write
 * navBarOffset, bottomMarginBase and marginCache on the owning BaseActivity and read the cache
 * back on later passes.
 */
package com.dratevex.um3.ui.base

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dratevex.um3.utils.AppUniversalConstants

import androidx.core.view.WindowInsetsCompat

class WindowInsetsHandler(
    private val activity: BaseActivity,
    private val targetView: View,
    private val mode: Int // 0: statusBar, 1: navigationBar, other: bottom padding
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (mode) {
            0 -> { // statusBar
                val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars())
                val statusBarHeight = statusBarInsets.top
                AppUniversalConstants.setStatusBarHeight(statusBarHeight)

                val layoutParams = when {
                    v.layoutParams is ConstraintLayout.LayoutParams -> targetView.layoutParams as ConstraintLayout.LayoutParams
                    targetView.layoutParams is LinearLayout.LayoutParams -> targetView.layoutParams as LinearLayout.LayoutParams
                    targetView.layoutParams is RelativeLayout.LayoutParams -> targetView.layoutParams as RelativeLayout.LayoutParams
                    else -> targetView.layoutParams as ViewGroup.MarginLayoutParams
                }
                layoutParams.topMargin = statusBarHeight
                targetView.layoutParams = layoutParams
                // Returns consumed insets, so views below this one receive none. If the conversion
                // yields null, the original insets pass through instead.
                return WindowInsetsCompat.CONSUMED.toWindowInsets() ?: insets
            }
            1 -> { // navigationBar
                val navigationBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars())
                val navigationBarHeight = navigationBarInsets.bottom
                activity.navBarOffset = navigationBarHeight
                AppUniversalConstants.setNavigationBarHeight(navigationBarHeight)

                val lp = when {
                    v.layoutParams is ConstraintLayout.LayoutParams -> targetView.layoutParams as ConstraintLayout.LayoutParams
                    targetView.layoutParams is LinearLayout.LayoutParams -> targetView.layoutParams as LinearLayout.LayoutParams
                    targetView.layoutParams is RelativeLayout.LayoutParams -> targetView.layoutParams as RelativeLayout.LayoutParams
                    else -> targetView.layoutParams as ViewGroup.MarginLayoutParams
                }

                // The cache keyed by view id keeps the margin from growing each time insets are
                // dispatched again. The first pass stores the original margin plus the bar height,
                // and later passes reuse that stored value. Example: margin 16 and bar 48 store
                // 64, so a second pass applies 64 again rather than 112. A stored 0 counts as
                // missing and is recomputed.
                activity.bottomMarginBase = 0
                val viewId = v.id
                val cachedMargin = activity.marginCache[viewId]
                if (cachedMargin != null) {
                    activity.bottomMarginBase = cachedMargin
                }

                if (activity.bottomMarginBase == 0) {
                    activity.bottomMarginBase = lp.bottomMargin + navigationBarHeight
                    activity.marginCache[viewId] = activity.bottomMarginBase
                }
                lp.bottomMargin = activity.bottomMarginBase
                targetView.layoutParams = lp
                return WindowInsetsCompat.CONSUMED.toWindowInsets() ?: insets
            }
            else -> {
                val navigationBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars())
                val navigationBarHeight = navigationBarInsets.bottom
                activity.navBarOffset = navigationBarHeight
                AppUniversalConstants.setNavigationBarHeight(navigationBarHeight)

                activity.bottomMarginBase = 0
                val viewId = targetView.id
                val cachedMargin = activity.marginCache[viewId]
                if (cachedMargin != null) {
                    activity.bottomMarginBase = cachedMargin
                }

                // Same caching as mode 1, but for bottom padding. Entries are keyed by the target
                // view's id, while the padding is applied to the listened view.
                if (activity.bottomMarginBase == 0) {
                    activity.bottomMarginBase = v.paddingBottom + navigationBarHeight
                    activity.marginCache[viewId] = activity.bottomMarginBase
                }
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, activity.bottomMarginBase)
                return WindowInsetsCompat.CONSUMED.toWindowInsets() ?: insets
            }
        }
    }
}
