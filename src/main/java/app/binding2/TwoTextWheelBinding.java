/*
 * Holds two TextViews and a WheelView. The second and third arguments become firstText and
 * secondText, and the fourth becomes the wheelView field.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.wheel.WheelView;

public final class TwoTextWheelBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final WheelView wheelView;

    public TwoTextWheelBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, WheelView wheelView2) {
        this.firstText = textView;
        this.secondText = textView2;
        this.wheelView = wheelView2;
    }
}
