package app.ui.row;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.R;

import views.ViewFinder;

/** Views of include_top, the title bar of a screen: back button, title and the more button. */
public final class IncludeTopBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvTitle;

    public IncludeTopBinding(ConstraintLayout root, ImageView ivBack, ImageView ivMore, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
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
