/*
 * Holds up to three objects in untyped slots tagged by an integer kind, so one class can stand for
 * several layout bindings. The static bind and inflate methods check that each required child view
 * exists, then wrap the chosen views as kinds 11 and 12. Other kinds come from the constructors.
 * Readers must cast each slot to the type that its kind implies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.weight.viewpager.MultiTouchViewPager;

import views.ViewFinder;

/**
 * Multi-purpose holder; which of its members apply depends on {@link #kind}.
 * (The library code R8 merged into this class is in ObjectHolderLibrary.java, outside the build.)
 */
public final class ObjectHolder {
    /**
     * Final, so a holder never changes kind, but the three slots stay public and writable.
     */
    public final int kind;

    /**
     * What each slot holds depends on the kind: here primary is the cl_top layout for kind 11, the
     * inflated row root for kind 12, and the top bar binding for kind 15.
     */
    public Object primary;

    public Object secondary;

    public Object tertiary;

    public ObjectHolder(final ConstraintLayout constraintLayout, final IncludeTopBinding includeTopBinding, final MultiTouchViewPager multiTouchViewPager, final TextView textView) {
        this.kind = 15;
        this.primary = includeTopBinding;
        this.secondary = multiTouchViewPager;
        this.tertiary = textView;
    }

    /**
     * The caller chooses the kind and must pass the objects in the order that readers of that kind
     * expect.
     */
    public ObjectHolder(final Object o, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.primary = o;
        this.secondary = o2;
        this.tertiary = o3;
    }

    /** As a list row's binding (kinds 14 and 17): the row's root view, then its first and second views. */
    public Object getRoot() {
        return primary;
    }

    public Object getFirstView() {
        return secondary;
    }

    public Object getSecondView() {
        return tertiary;
    }

    public static ObjectHolder bind(final View view) {
        // id is updated before every lookup, so a null result makes the exception name that exact
        // view; for example, a layout lacking iv_more fails with iv_more's resource name.
        int id = R.id.cl_top;
        final ConstraintLayout constraintLayout = (ConstraintLayout)ViewFinder.findChildViewById(id, view);
        if (constraintLayout != null) {
            id = R.id.iv_back;
            final ImageView imageView = (ImageView)ViewFinder.findChildViewById(id, view);
            if (imageView != null) {
                id = R.id.iv_more;
                // The more icon only has to exist and is not kept.
                if ((ImageView)ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.tv_title;
                    final TextView textView = (TextView)ViewFinder.findChildViewById(id, view);
                    if (textView != null) {
                        final ConstraintLayout root = (ConstraintLayout)view;
                        // Primary is the cl_top layout, not the passed view.
                        return new ObjectHolder(constraintLayout, imageView, textView, 11);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ObjectHolder inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the row takes layout parameters from the parent but the caller
        // must attach it.
        final View inflate = layoutInflater.inflate(R.layout.complete_item, viewGroup, false);
        int id = R.id.imageView11;
        // Of the seven looked-up views, only the progress bar and tv_present are stored.
        if (((ImageView)ViewFinder.findChildViewById(id, inflate)) != null) {
            id = R.id.imageView9;
            if (((ImageView)ViewFinder.findChildViewById(id, inflate)) != null) {
                id = R.id.progressBar;
                final ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(id, inflate);
                if (progressBar != null) {
                    id = R.id.textView24;
                    if (((TextView)ViewFinder.findChildViewById(id, inflate)) != null) {
                        id = R.id.textView25;
                        if (((TextView)ViewFinder.findChildViewById(id, inflate)) != null) {
                            id = R.id.textView6;
                            if (((TextView)ViewFinder.findChildViewById(id, inflate)) != null) {
                                id = R.id.tv_present;
                                final TextView textView = (TextView)ViewFinder.findChildViewById(id, inflate);
                                if (textView != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout.
                                    return new ObjectHolder((ConstraintLayout)inflate, progressBar, textView, 12);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
