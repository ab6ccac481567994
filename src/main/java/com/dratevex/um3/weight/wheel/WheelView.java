/*
 * Draws a vertical picker of up to five adapter items centred on currentItem, and moves the
 * selection by dragging. Every change of the selection goes through setCurrentItem, which wraps
 * the index when cyclic, clamps it otherwise, and redraws; setAdapter and touch moves both use it.
 * Row height is derived from the text size, so onMeasure, onDraw and the drag math scale together.
 * No listener is told of changes; callers read getCurrentItem.
 */
package com.dratevex.um3.weight.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dratevex.um3.weight.wheel.adapter.ArrayWheelAdapter;

/**
 * A vertical picker wheel (used for the height picker): shows the items around the current one, the
 * current one in the centre colour, and moves one item per item height dragged; with cyclic the
 * ends wrap around.
 */
public final class WheelView extends View {
    /**
     * Rows drawn: offsets -2 to 2 by integer division, the centre row being currentItem.
     */
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setAdapter; count() treats that as zero items, which blanks the wheel.
     */
    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int currentItem;
    /**
     * Drag start position; each MOVE is measured from here rather than from the last event, so
     * rounding errors don't add up.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18f);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Re-applies the index against the new size, e.g. currentItem 8 with a new 5-item
        // non-cyclic adapter becomes 4.
        setCurrentItem(currentItem);
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        // Text size sets row height and so the measured height, hence a new layout as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            // The double modulo also wraps negatives: with 12 items, -1 gives ((-1 % 12) + 12) %
            // 12 = 11, and 13 gives 1.
            currentItem = ((index % count) + count) % count;
        } else {
            // Non-cyclic clamps to the ends: with 12 items, -3 gives 0 and 20 gives 11.
            currentItem = Math.max(0, Math.min(count - 1, index));
        }
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // E.g. the default 18 sp at a scaled density of 2 is 36 px text, so rows are 79.2 px.
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding, e.g. 5 * 79.2 = 396 px before padding; resolveSize lets an exact
        // parent size win and an at-most size cap it.
        int height = (int) (itemHeight() * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // ascent is negative and descent positive, so subtracting their midpoint centres the
        // glyphs vertically on each row's centre line.
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -VISIBLE / 2; offset <= VISIBLE / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                // Same wrap as setCurrentItem, so above the first item the wheel shows the last
                // ones.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Without cyclic, rows past either end stay blank.
                continue;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, centerY + offset * itemHeight - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // The item at the start of the drag; every later move is counted from it.
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up moves to later items: 200 px up with 79.2 px rows is 2.53, rounded
                // to 3, so downItem + 3, then wrapped or clamped by setCurrentItem.
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight()));
                return true;
            default:
                // Other actions get View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
