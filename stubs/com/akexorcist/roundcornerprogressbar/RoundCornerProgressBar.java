/*
 * Draws a rounded grey track, then a brown fill whose width is progress over max, with progress
 * clamped to 0..max.
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for the RoundCornerProgressBar library (not served): a rounded bar filled to
 * progress / max (max 8, the eight characters of a chart), grey track, brown fill.
 */
public class RoundCornerProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Max is fixed at 8 here; the library's bar defaults to 100.
     */
    private float max = 8f;
    private float progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#E6E0D4"));
        fill.setColor(Color.parseColor("#A67B43"));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, track);
        rect.set(0, 0, getWidth() * progress / max, getHeight());
        canvas.drawRoundRect(rect, radius, radius, fill);
    }
}
