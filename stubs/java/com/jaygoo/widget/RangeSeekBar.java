package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar is served by no registry here): a bar
 * with two thumbs that keeps a range [left, right] within [min, max] (android:min and android:max,
 * 0 and 100 unless set), draws the bar, the chosen part and the thumbs, and reports every change of
 * the range, set by code or dragged by the user, to its listener.
 */
public class RangeSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final float min;
    private final float max;
    private float left;
    private float right;
    private final float thumbRadius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    /** The thumb being dragged: 0 none, 1 left, 2 right. */
    private int dragged;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        left = min;
        right = max;
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackPaint.setColor(0xFFD8D8D8);
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(0xFF4C6FFF);
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x40000000);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the range, kept within [min, max] with left not above right, and reports it. */
    public void setProgress(float leftValue, float rightValue) {
        left = Math.max(min, Math.min(max, leftValue));
        right = Math.max(left, Math.min(max, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom() + 2;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + thumbRadius;
    }

    private float span() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(float value) {
        return start() + (max > min ? (value - min) / (max - min) : 0) * span();
    }

    private float valueAt(float x) {
        float fraction = Math.max(0, Math.min(1, (x - start()) / span()));
        return min + fraction * (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(start(), y, start() + span(), y, trackPaint);
        canvas.drawLine(xOf(left), y, xOf(right), y, rangePaint);
        canvas.drawCircle(xOf(left), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(right), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie (the middle between them, or both at
                // one place), the left one unless the finger is on or past the right one.
                float toLeft = Math.abs(x - xOf(left));
                float toRight = Math.abs(x - xOf(right));
                dragged = toLeft < toRight || (toLeft == toRight && x < xOf(right)) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                move(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        float value = valueAt(x);
        if (dragged == 1) {
            left = Math.min(value, right);
        } else if (dragged == 2) {
            right = Math.max(value, left);
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }
}
