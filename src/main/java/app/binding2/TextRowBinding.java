/*
 * Same shape as TextItemBinding: a root ConstraintLayout and one TextView, both set once by the
 * constructor.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public TextRowBinding(ConstraintLayout constraintLayout, TextView textView2) {
        this.root = constraintLayout;
        this.textView = textView2;
    }
}
