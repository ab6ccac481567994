/*
 * Keeps a page counter in step with the image pager. Only page selection is handled; the scroll
 * callbacks do nothing. On each selection it writes the one-based position over the image count
 * into the binding's tertiary text view. It does nothing while the binding or that view is absent.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import android.widget.TextView;

import com.dratevex.um3.ui.home.view.activity.ImageDetailActivity;

import java.util.ArrayList;

import app.binding.ObjectHolder;

public final class ImageDetailPageListener implements ViewPager.OnPageChangeListener {
    public final ImageDetailActivity imageDetailActivity;

    public ImageDetailPageListener(ImageDetailActivity imageDetailActivity) {
        this.imageDetailActivity = imageDetailActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        TextView textView;
        ImageDetailActivity imageDetailActivity = this.imageDetailActivity;
        ObjectHolder viewBinding = imageDetailActivity.binding;
        if (viewBinding != null && (textView = (TextView) viewBinding.tertiary) != null) {
            ArrayList mImages = imageDetailActivity.images;
            // The index is zero-based, so page 0 of 5 images reads 1/5.
            textView.setText((i + 1) + "/" + (mImages != null ? Integer.valueOf(mImages.size()) : null));
        }
    }
}
