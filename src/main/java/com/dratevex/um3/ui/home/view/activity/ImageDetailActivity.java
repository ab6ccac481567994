/*
 * Shows a swipeable full-screen image browser. The image list and starting index are read from
 * intent extras, and a negative index is clamped to 0. The layout's top bar, multi-touch pager and
 * position label are checked and bound before use. When the list has images, the pager gets an
 * adapter and the start index, the label shows a one-based "current/total" count, and a
 * page-change listener holding this activity is attached.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import app.adapter.ImageBrowsePagerAdapter;
import app.binding.ObjectHolder;
import app.ui.callbacks.ImageDetailPageListener;
import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.weight.viewpager.MultiTouchViewPager;

import java.util.ArrayList;

public final class ImageDetailActivity extends BaseActivity {
    public static final int initialValue = 0;
    /**
     * Holds the top bar as primary, the pager as secondary and the position label as tertiary.
     */
    public ObjectHolder binding;

    public ArrayList images;
    public  int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IMAGE_LIST must be a Serializable ArrayList; if the extra is absent this yields null,
        // and a different Serializable type fails the cast with a ClassCastException.
        images =  (ArrayList) getIntent().getSerializableExtra("IMAGE_LIST");
        // IMAGE_POSITION defaults to 0 when absent, and a value such as -3 becomes 0 below.
        position = getIntent().getIntExtra("IMAGE_POSITION", 0);
        if (position < 0) {
            position = 0;
        }
        View editView = getLayoutInflater().inflate(R.layout.image_detail_ac, null, false);
        int i = R.id.in_top;
        View include6 = ViewFinder.findChildViewById(i, editView);
        if (include6 != null) {
            IncludeTopBinding topBinding = IncludeTopBinding.bind(include6);
            int j = R.id.mvp;
            MultiTouchViewPager rvContent = (MultiTouchViewPager) ViewFinder.findChildViewById(j, editView);
            if (rvContent!= null) {
                int k = R.id.tv_position;
                TextView tvPosition = (TextView) ViewFinder.findChildViewById(k, editView);
                if (tvPosition!= null) {
                    // The binding is built only when all three views exist; each missing one
                    // throws with its own resource name.
                    this.binding = new ObjectHolder((ConstraintLayout) editView, topBinding, rvContent, tvPosition);
                    setContentView((ConstraintLayout) editView);
                }else{
                    String missingId = editView.getResources().getResourceName(k);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            }else{
                String missingId = editView.getResources().getResourceName(j);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            String missingId = editView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // 设置系统栏样式
        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.primary).root, false);
        // The position label gets the bottom inset so it stays clear of the bottom system area.
        applyBottomInset((TextView) binding.tertiary);
        ((ImageView) ((IncludeTopBinding) binding.primary).ivBack).setImageResource(R.drawable.ic_back_white);
        ((ImageView) ((IncludeTopBinding) binding.primary).ivBack).setOnClickListener((View it) -> finish());

        // With a null or empty list no adapter is set, the label keeps its layout text, and no
        // page listener is attached.
        if (images != null && !images.isEmpty()) {
            ImageBrowsePagerAdapter adapter1 = new ImageBrowsePagerAdapter(getActivityContext(), images);
            ((MultiTouchViewPager) binding.secondary).setAdapter(adapter1);
            ((MultiTouchViewPager) binding.secondary).setCurrentItem(position);
            ((TextView) binding.tertiary).setText((position +1 )+ "/" + (images != null ? images.size() : null));
            ((MultiTouchViewPager) binding.secondary).addOnPageChangeListener(new ImageDetailPageListener(this));
        }
    }


}
