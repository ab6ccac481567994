/*
 * Receives the result of a Glide bitmap load for a UserInfoActivity and sizes the target ImageView
 * to fit a box derived from the screen width. onResourceReady compares the bitmap with that box,
 * rewrites the view's layout params to a scaled size when either side is too large, and then sets
 * the bitmap. onLoadFailed shows ic_error_image instead. In both paths a paddingEnabled of false
 * adds a 16dp top padding, which on success applies only to bitmaps narrower than the box.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.ScreenUtil;

public final class ProfileImageTarget extends CustomTarget<Bitmap> {
    public final boolean paddingEnabled;
    public final ImageView imageView;
    public final UserInfoActivity activity;

    public ProfileImageTarget(boolean paddingEnabled, ImageView imageView, UserInfoActivity activity) {
        this.paddingEnabled = paddingEnabled;
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Only the top padding changes; the other three sides keep their current values.
        if (!paddingEnabled && imageView != null) {
            int defaultIndex = UserInfoActivity.DEFAULT_INDEX;
            int topPadding = DensityUtils.dp2px(activity.getActivityContext(), 16.0f);
            imageView.setPadding(imageView.getPaddingLeft(), topPadding, imageView.getPaddingRight(), imageView.getPaddingBottom());
        }
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_error_image);
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bmp = (Bitmap) resource;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int defaultIndex = UserInfoActivity.DEFAULT_INDEX;
        // Fit the bitmap into the screen width minus margins and a height of 16/10 of that width
        int maxWidth = ScreenUtil.getScreenWidth(activity.getActivityContext()) - DensityUtils.dp2px(activity.getActivityContext(), 32.0f);
        // Integer arithmetic truncates the height: a maxWidth of 1048 gives 16768 / 10 = 1676.
        int maxHeight = (maxWidth * 16) / 10;
        ImageView imageView = this.imageView;
        ViewGroup.LayoutParams layoutParams = imageView != null ? imageView.getLayoutParams() : null;
        // When both sides are too large, the smaller of the two ratios is used so the scaled
        // bitmap fits both limits. For example, 2000x4000 in a 1000x1600 box gives ratios 0.5 and
        // 0.4, and 0.4 yields 800x1600.
        if (bmpWidth > maxWidth && bmpHeight > maxHeight) {
            float widthRatio = (float) maxWidth / bmpWidth;
            float heightRatio = (float) maxHeight / bmpHeight;
            if (widthRatio > heightRatio) {
                widthRatio = heightRatio;
            }
            int newWidth = (int) (bmpWidth * widthRatio);
            int newHeight = (int) (bmpHeight * widthRatio);
            if (layoutParams != null) {
                layoutParams.height = newHeight;
            }
            if (layoutParams != null) {
                layoutParams.width = newWidth;
            }
            if (imageView != null) {
                imageView.setLayoutParams(layoutParams);
            }
        } else if (bmpWidth > maxWidth) {
            float widthRatio = (float) maxWidth / bmpWidth;
            int newHeight = (int) (bmpHeight * widthRatio);
            if (layoutParams != null) {
                layoutParams.height = newHeight;
            }
            if (layoutParams != null) {
                layoutParams.width = maxWidth;
            }
            if (imageView != null) {
                imageView.setLayoutParams(layoutParams);
            }
        } else if (bmpHeight > maxHeight) {
            float heightRatio = (float) maxHeight / bmpHeight;
            int newWidth = (int) (bmpWidth * heightRatio);
            if (layoutParams != null) {
                layoutParams.height = maxHeight;
            }
            if (layoutParams != null) {
                layoutParams.width = newWidth;
            }
            if (imageView != null) {
                imageView.setLayoutParams(layoutParams);
            }
        }
        // The test uses the original bitmap width, so a bitmap that was scaled down, or is exactly
        // maxWidth wide, gets no extra padding.
        if (!paddingEnabled && bmpWidth < maxWidth && imageView != null) {
            int topPadding = DensityUtils.dp2px(activity.getActivityContext(), 16.0f);
            imageView.setPadding(imageView.getPaddingLeft(), topPadding, imageView.getPaddingRight(), imageView.getPaddingBottom());
        }
        if (imageView != null) {
            imageView.setImageBitmap(bmp);
        }
    }
}
