/*
 * Subclasses ScrollView with no behaviour of its own: all three constructors pass straight to
 * ScrollView's, so it scrolls, measures and draws the same as a plain ScrollView.
 */
package com.dratevex.um3.weight.scrollerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The app's scrolling container of long texts and profile pages. */
public class MyScrollerView extends ScrollView {
    public MyScrollerView(Context context) {
        super(context);
    }

    public MyScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
