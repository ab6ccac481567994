/*
 * Holds three TextViews set in constructor order: the second argument becomes firstText, the third
 * secondText and the fourth thirdText.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeTextBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
