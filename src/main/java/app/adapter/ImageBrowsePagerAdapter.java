/*
 * Pages through a list of image URL strings in a ViewPager, with one photo page per position.
 * instantiateItem inflates the page, loads the URL at that index into its PhotoView, attaches a
 * tap listener tied to this adapter, adds the page to the container and returns the page itself as
 * the key. isViewFromObject then matches a view by equality with that key, and destroyItem removes
 * the same object from the container.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.chat.ui.CallbackDispatcher;
import views.ViewFinder;

import com.dratevex.apebase.util.ImageManager;
import com.dratevex.um3.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public final class ImageBrowsePagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Each element is cast to String when its page is built, so every entry must be a URL string;
     * getCount is its size.
     */
    public final List images;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        int layoutId = R.layout.item_image_browse;
        Context context = this.context;
        // Inflated with attachToRoot false, so the page joins the container only once, through the
        // explicit addView below.
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        int viewId = R.id.ph_view;
        PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(viewId, view);
        // A layout without the ph_view child fails at once with a NullPointerException that names
        // the missing resource.
        if (photoView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // Images are always loaded over https
            ImageManager.loadImageDetail(context, ((String) this.images.get(i)).replace("http://", "https://"), photoView, R.drawable.ic_error_image);
            photoView.setOnPhotoTapListener(new CallbackDispatcher(15, this));
            viewGroup.addView(constraintLayout);
            return constraintLayout;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Equality holds because instantiateItem returns the inflated root view itself as the page
        // key.
        return view.equals(obj);
    }

    public ImageBrowsePagerAdapter(Context context, List list) {
        this.context = context;
        this.images = list;
    }
}
