/*
 * Draws a downward-pointing arrow that fills its bounds: a chevron head whose tip sits at the
 * bottom center, plus a shaft up to the top edge, drawn as one closed path. The path is rebuilt
 * only when the bounds size changes, and it is filled or stroked with the paint from
 * BasePaintDrawable.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import graphics.BasePaintDrawable;

public final class ArrowIconDrawable extends BasePaintDrawable {
    /**
     * Size the path was last built for; starting at 0 forces a build on the first draw with
     * non-empty bounds.
     */
    public int cachedWidth;
    public int cachedHeight;
    public final Path path;

    public ArrowIconDrawable() {
        super(0);
        cachedWidth = 0;
        cachedHeight = 0;
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        int w = bounds.width();
        int h = bounds.height();
        if (this.cachedWidth != w || this.cachedHeight != h) {
            // Stroke width is scaled from a 225-wide design using integer division: w=225 gives
            // 30, w=90 gives 12, w=100 gives 13.
            int lineWidth = 30 * w / 225;
            this.path.reset();
            float cosP4 = 0.70710677F;
            // Horizontal and vertical offset of a lineWidth-long edge at 45 degrees, giving the
            // head's thickness; lineWidth 30 gives about 21.2.
            float cos45 = lineWidth * cosP4;
            float leftX = (float) w / 2.0f;
            float bottomY = h;
            this.path.moveTo(leftX, bottomY);
            float middleY = (float) h / 2.0f;
            this.path.lineTo(0, middleY);
            float leftMiddleY = middleY - cos45;
            this.path.lineTo(cos45, leftMiddleY);
            float innerLeftX = leftX - lineWidth / 2.0f;
            // Height where the head's inner edges meet the shaft; with h=225 and lineWidth 30 it
            // is 225 - 42.4 - 15 ≈ 167.6.
            float innerY = bottomY - lineWidth / cosP4 - lineWidth / 2.0f;
            this.path.lineTo(innerLeftX, innerY);
            this.path.lineTo(innerLeftX, 0);
            float innerRightX = w / 2.0f + lineWidth / 2.0f;
            this.path.lineTo(innerRightX, 0);
            this.path.lineTo(innerRightX, innerY);
            this.path.lineTo(w - cos45, leftMiddleY);
            this.path.lineTo(w, middleY);
            this.path.close();
        }

        // Recorded after building so that the next draw at the same size reuses the path.
        this.cachedWidth = w;
        this.cachedHeight = h;
        canvas.drawPath(this.path, (Paint) paint);
    }
}
