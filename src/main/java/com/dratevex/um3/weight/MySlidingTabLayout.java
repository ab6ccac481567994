/*
 * Builds a row of equal-width text tabs bound to a ViewPager of fragments, with a fragment adapter
 * over the given list and titles. The bold title follows the pager in both directions: a tab click
 * moves the pager, and the pager's page-selected callback calls select. select casts every child
 * to TextView, which holds while the tabs built in setViewPager are the only children.
 */
package com.dratevex.um3.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A row of tab titles over a ViewPager of fragments: a title click shows its page, and the shown
 * page's title is bold.
 */
public class MySlidingTabLayout extends LinearLayout {

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal, so the weight-1 tabs added in setViewPager share the width side by side.
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        // getCount comes from fragments while getPageTitle indexes titles by the same position, so
        // titles needs at least as many entries as fragments; only the shown fragment is moved to
        // resumed, the others stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Drops tabs from an earlier call so the rows aren't appended twice.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // i changes each pass and so can't be captured by the lambda; page holds this tab's
            // position.
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width 0 with weight 1 gives each tab an equal share, e.g. three titles get a third
            // of the width each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected fires only on later page changes, so the current page is made bold here.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // Child order matches title order from setViewPager, so child i is the tab of pager page
        // i.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
