/*
 * Holds a root ConstraintLayout, a RecycleViewScroll and a TextView, all passed in by the caller,
 * as final fields. Nothing is inflated or looked up here.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

public final class ScrollerTextBinding {
    public final ConstraintLayout root;
    public final RecycleViewScroll scrollerView;
    public final TextView textView;

    public ScrollerTextBinding(ConstraintLayout constraintLayout, RecycleViewScroll recycleViewScroll, TextView textView2) {
        this.root = constraintLayout;
        this.scrollerView = recycleViewScroll;
        this.textView = textView2;
    }
}
