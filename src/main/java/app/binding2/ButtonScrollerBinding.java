/*
 * Pairs a caller-supplied Button with a RecycleViewScroll as final fields, with no inflation or
 * lookup done here.
 */
package app.binding2;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

public final class ButtonScrollerBinding {
    public final Button button;
    public final RecycleViewScroll scrollerView;

    public ButtonScrollerBinding(ConstraintLayout constraintLayout, Button button2, RecycleViewScroll recycleViewScroll) {
        this.button = button2;
        this.scrollerView = recycleViewScroll;
    }
}
