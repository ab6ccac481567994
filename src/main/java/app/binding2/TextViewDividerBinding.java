/*
 * Holds a root ConstraintLayout, a TextView and a divider View, assigned in constructor argument
 * order and never changed afterwards.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextViewDividerBinding {
    public final View divider;
    public final ConstraintLayout root;
    public final TextView textView;

    public TextViewDividerBinding(ConstraintLayout constraintLayout, TextView textView2, View view) {
        this.root = constraintLayout;
        this.textView = textView2;
        this.divider = view;
    }
}
