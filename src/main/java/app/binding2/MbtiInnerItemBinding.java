/*
 * Inflates mbti_inner_item under a given parent and holds its root and the tv_mbti TextView. The
 * single lookup throws NullPointerException naming tv_mbti when that view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.dratevex.um3.R;

public final class MbtiInnerItemBinding {
    public final ConstraintLayout root;
    public final TextView tvMbti;

    public MbtiInnerItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.tvMbti = textView;
    }

    /**
     * viewGroup gives the root its LayoutParams, but with attachToRoot false the root is not
     * added, so the caller must add it to the parent.
     */
    public static MbtiInnerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.mbti_inner_item, viewGroup, false);
        int i = R.id.tv_mbti;
        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
        if (textView != null) {
            return new MbtiInnerItemBinding((ConstraintLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
