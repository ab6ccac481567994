/*
 * Inflates a collection screen, checks that four child views exist and builds a binding from them.
 * It reads a language code from the launching intent, using "en" when none is given. For each
 * entry of a tab-title string array it adds a fragment carrying that language. The tab layout then
 * receives the view pager, the titles and the fragment list. A missing required view makes
 * onCreate throw with the view's resource name.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.chat.ui.ActionClickListener;
import app.collect.MyCollectAcBinding;
import app.friendlist.CollectSentenceFragment;
import app.friendlist.CollectWordFragment;
import app.ui.row.IncludeTopBinding;
import views.ViewFinder;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.weight.MySlidingTabLayout;

import java.util.ArrayList;
import java.util.Objects;

public final class MyCollectActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * UNSET is only an alias of $stable, so both are 0.
     */
    public static final int UNSET = $stable;
    public MyCollectAcBinding binding;
    /**
     * Filled in tab-title order during onCreate; titles that match neither the word nor the
     * sentence string add nothing, so this list can be shorter than titles.
     */
    public final ArrayList fragments;
    public String language;
    public String[] titles;

    public MyCollectActivity() {
        super();
        this.fragments = new ArrayList<>();
        // This default applies until onCreate reads the intent extra.
        this.language = "en";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.my_collect_ac, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.in_top;
        View topView = ViewFinder.findChildViewById(missingId, view);
        if (topView != null) {
            // The included top bar is wrapped in its own binding so its back button and title can
            // be reached as fields.
            IncludeTopBinding topBinding = IncludeTopBinding.bind(topView);
            missingId = R.id.mslt_content;
            MySlidingTabLayout tabLayout = (MySlidingTabLayout) ViewFinder.findChildViewById(missingId, view);
            if (tabLayout != null) {
                missingId = R.id.v_d;
                View divider = ViewFinder.findChildViewById(missingId, view);
                if (divider != null) {
                    missingId = R.id.vp_content;
                    ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(missingId, view);
                    if (viewPager != null) {
                        this.binding = new MyCollectAcBinding((ConstraintLayout) view, topBinding, tabLayout, divider,
                                viewPager, 10);
                        String stringExtra = getIntent().getStringExtra("COLLECT_LANGUAGE");
                        // An intent without the COLLECT_LANGUAGE extra gives "en"; any non-null
                        // value is kept exactly as passed.
                        this.language = stringExtra == null ? "en" : stringExtra;
                        MyCollectAcBinding current = this.binding;
                        // There is no null check here because the binding was assigned a few lines
                        // above; later reads still null-check it.
                        setContentView((ConstraintLayout) current.root);
                        current = this.binding;
                        applyLightSystemBars(current != null ? (ConstraintLayout) ((IncludeTopBinding) current.topBar).root : null, true);
                        current = this.binding;
                        applyBottomInset(current != null ? (ViewPager) current.viewPager : null);
                        current = this.binding;
                        if (current != null) {
                            current.topBar.ivBack
                                    .setOnClickListener(new ActionClickListener(2, this));
                        }

                        current = this.binding;
                        if (current != null) {
                            current.topBar.tvTitle
                                    .setText(getActivityContext().getString(R.string.tv_my_word_and_sentences));
                        }

                        // The titles array is kept in a field because the tab layout receives it
                        // together with the fragment list.
                        String[] tabTitles = getActivityContext().getResources().getStringArray(R.array.my_coll_tab);
                        this.titles = tabTitles;

                        // Each title is compared with two localized strings, so matching follows
                        // the current locale. For example, a two-entry array whose titles equal
                        // the word and sentence strings gives two fragments, in that order.
                        for (int i = 0; i < tabTitles.length; ++i) {
                            String title = tabTitles[i];
                            if (Objects.equals(title, getActivityContext().getString(R.string.tv_tab_word))) {
                                String language = this.language;
                                Fragment fragment = new CollectWordFragment();
                                Bundle arguments = new Bundle();
                                // The fragment argument uses the same key as the intent extra, so
                                // the language the activity received is passed on unchanged.
                                arguments.putString("COLLECT_LANGUAGE", language);
                                fragment.setArguments(arguments);
                                this.fragments.add(fragment);
                            } else if (Objects.equals(title, getActivityContext().getString(R.string.tv_tab_sentence))) {
                                String language = this.language;
                                Fragment fragment = new CollectSentenceFragment();
                                Bundle arguments = new Bundle();
                                arguments.putString("COLLECT_LANGUAGE", language);
                                fragment.setArguments(arguments);
                                this.fragments.add(fragment);
                            }
                        }

                        current = this.binding;
                        if (current != null) {
                            MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) current.tabLayout;
                            // Titles and fragments are passed as separate arrays, so their order
                            // and lengths depend on the loop above.
                            slidingTabLayout.setViewPager((ViewPager) current.viewPager, this.titles, this, this.fragments);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds the id of that lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
