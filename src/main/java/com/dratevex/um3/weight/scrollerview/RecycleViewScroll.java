package com.dratevex.um3.weight.scrollerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list placed inside a scrolling page (MyScrollerView): it takes the full height of its rows, so
 * the page scrolls it as one piece.
 */
public class RecycleViewScroll extends RecyclerView {
    public RecycleViewScroll(Context context) {
        super(context);
    }

    public RecycleViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Its size follows its rows, so it is never of fixed size: a change of the rows measures it again. */
    @Override
    public void setHasFixedSize(boolean hasFixedSize) {
        super.setHasFixedSize(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
