/*
 * Draws a column of index strings, each in an equal slice of the view's height, and maps a touch's
 * y position to the slice under it. onDraw and onTouchEvent share that slicing, so the string
 * reported is the one drawn at that height. Nothing is drawn or reported until setIndexItems has
 * given at least one string and the view has a height.
 */
package com.dratevex.um3.weight.scrollerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The side index of the A-Z lists: the index letters drawn top to bottom; touching or sliding over
 * one tells the listener which letter, so the list can scroll to it.
 */
public class WaveSideBar extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener onSelectIndexItemListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Twelve scaled pixels, so the text follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... indexItems) {
        // The array is kept by reference; calling with no arguments gives an empty array, which
        // stops drawing and touch handling.
        this.indexItems = indexItems;
        invalidate();
    }

    public OnSelectIndexItemListener getOnSelectIndexItemListener() {
        return onSelectIndexItemListener;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexItems.length == 0) {
            return;
        }
        // E.g. a height of 520 with 26 items gives 20 px slices.
        float itemHeight = (float) getHeight() / indexItems.length;
        for (int i = 0; i < indexItems.length; i++) {
            // The baseline sits 70% down each slice so the glyphs land roughly centred; with 20 px
            // slices item 0's baseline is at y 14.
            canvas.drawText(indexItems[i], getWidth() / 2f, itemHeight * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0 || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // E.g. y 250 on height 520 with 26 items: 250 / 520 * 26 = 12.5, truncated to 12.
            int index = (int) (event.getY() / getHeight() * indexItems.length);
            // A drag above the top gives a negative index and one past the bottom gives length or
            // more; both are pinned to the first or last item.
            index = Math.max(0, Math.min(indexItems.length - 1, index));
            if (onSelectIndexItemListener != null) {
                onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
            }
            // Consuming DOWN keeps the following MOVE events coming to this view.
            return true;
        }
        // UP and CANCEL are consumed without a callback; any other action is left unhandled.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
