/*
 * Pairs a caller-supplied root ConstraintLayout with one TextView, both as final fields.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextItemBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public TextItemBinding(ConstraintLayout constraintLayout, TextView textView2) {
        this.root = constraintLayout;
        this.textView = textView2;
    }
}
