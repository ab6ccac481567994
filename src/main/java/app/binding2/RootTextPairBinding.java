/*
 * Holds a root ConstraintLayout and two TextViews. The second and third constructor arguments
 * become firstText and secondText, in that order.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootTextPairBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout root;

    public RootTextPairBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
