/*
 * A View that draws a light grey full circle with a purple arc over it. The arc starts at the top
 * and sweeps clockwise in proportion to progress. One stroke paint of 4 dp is shared by both arcs,
 * and its color is switched before each draw.
 */
package com.dratevex.um3.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The ring that shows the profile's completeness: a grey circle and the done part (0 to 100) over it. */
public class CustomCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values are clamped to 0 to 100, so 150 draws as 100 and -5 as 0. invalidate schedules a
        // redraw with the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke width keeps the whole stroke inside the view's edges.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(0xFF7340FF);
        // -90 degrees is the top of the circle. The 360f makes the sweep a float, so progress 25
        // sweeps 90 degrees and progress 33 sweeps 118.8 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
    }
}
