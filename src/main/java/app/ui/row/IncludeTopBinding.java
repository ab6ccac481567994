package app.ui.row;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.R;

import views.ViewFinder;

/**
 * Views of include_top, the title bar of a screen: back button, title and the more button. The same
 * class also binds a page of a title bar, a list and its side index (language_select_ac).
 */
public final class IncludeTopBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvTitle;
    public final Object header;
    public final Object recyclerView;
    public final Object sideBar;
    /** The same views under word_means_item's names: word forms, meanings and the divider. */
    public final Object fglContent;
    public final Object rvMean;
    public final Object vD;
    /** The same views under user_info_lang_item's names: language name and divider (title is tvTitle). */
    public final Object tvName;
    public final Object vDivider;

    public IncludeTopBinding(ConstraintLayout root, ImageView ivBack, ImageView ivMore, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
        this.header = null;
        this.recyclerView = null;
        this.sideBar = null;
        this.fglContent = null;
        this.rvMean = null;
        this.vD = null;
        this.tvName = null;
        this.vDivider = null;
    }

    public IncludeTopBinding(ConstraintLayout root, Object header, Object recyclerView, Object sideBar) {
        this.root = root;
        this.ivBack = null;
        this.ivMore = null;
        // user_info_lang_item passes its title TextView second.
        this.tvTitle = recyclerView instanceof TextView ? (TextView) recyclerView : null;
        this.header = header;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.fglContent = header;
        this.rvMean = recyclerView;
        this.vD = sideBar;
        this.tvName = header;
        this.vDivider = sideBar;
    }

    public static IncludeTopBinding bind(View view) {
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivBack != null) {
            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewFinder.findChildViewById(id, view);
            if (ivMore != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, view);
                if (tvTitle != null) {
                    return new IncludeTopBinding((ConstraintLayout) view, ivBack, ivMore, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
