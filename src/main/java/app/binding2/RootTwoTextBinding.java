/*
 * Same shape as RootTextPairBinding: a root plus two TextViews, with the second argument becoming
 * firstText and the third becoming secondText.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootTwoTextBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public RootTwoTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
