/*
 * A plain holder of one screen's views. The constructor sets every field once, and all fields are
 * final and public, so callers read the views directly and can never swap them.
 */
package app.collect;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.weight.MySlidingTabLayout;

/** Views of my_collect_ac: title bar, tabs, divider and pages. */
public final class MyCollectAcBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final IncludeTopBinding topBar;
    public final MySlidingTabLayout tabLayout;
    public final View divider;
    public final ViewPager viewPager;

    /**
     * The int kind comes last here, after the views, though its field is declared first. Callers
     * must pass the arguments in this order.
     */
    public MyCollectAcBinding(ConstraintLayout root, IncludeTopBinding topBar, MySlidingTabLayout tabLayout, View divider,
            ViewPager viewPager, int kind) {
        this.kind = kind;
        this.root = root;
        this.topBar = topBar;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
