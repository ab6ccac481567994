package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's OnRangeChangedListener (com.github.Jay-Goo:RangeSeekBar is served by
 * no registry here): hears the range whenever it changes, and whether the user moved it.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
