/*
 * Inflates report_item without a parent and pairs the root ConstraintLayout with the rb_item view,
 * cast to TextView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.dratevex.um3.R;

public final class ReportItemBinding {
    public final TextView rbItem;
    public final ConstraintLayout root;

    public ReportItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.rbItem = textView;
    }

    /**
     * With no parent, the root gets no LayoutParams from its XML. If rb_item is absent, the throw
     * names it by its resource name.
     */
    public static ReportItemBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.report_item, null, false);
        int i = R.id.rb_item;
        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
        if (textView != null) {
            return new ReportItemBinding((ConstraintLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
