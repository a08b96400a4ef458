/*
 * Draws an optional bitmap inside a circle with a red progress arc around it. setProgress and
 * setInnerImage store their value and invalidate so onDraw repaints, and onSizeChanged sets the
 * radius from the width.
 */
package com.prilavik.calendar.lhl.yangsheng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilavik.calendar.R;

public class CircularView extends View {
    public final Paint paint = new Paint();
    public int progress;
    public Bitmap innerImage;
    public final int progressColor;
    public int radius;

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        progressColor = context.getColor(R.color.material_red);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setInnerImage(Bitmap image) {
        this.innerImage = image;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from the width only, so a view taller than it is wide still sizes both
        // the image and the ring from its width.
        radius = w / 2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2;
        float centerY = height / 2;

        if (innerImage != null) {
            // The image fills a square of half-side radius - 10; for example, a 400 px wide view
            // gives 190.
            int imageSize = radius - 10;
            RectF imageRect = new RectF(centerX - imageSize, centerY - imageSize, centerX + imageSize, centerY + imageSize);
            canvas.drawBitmap(innerImage, null, imageRect, paint);
        }

        int strokeWidth = 10;
        float progressRadius = radius - 8;
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, progressRadius, paint);

        paint.setColor(progressColor);

        // Computed in integer math before widening, so progress 33 gives 11880 / 100 = 118
        // degrees, and values above 100 sweep past a full circle. Starting at -90 puts the arc's
        // start at the top.
        float sweepAngle = 360 * progress / 100;
        canvas.drawArc(new RectF(centerX - progressRadius, centerY - progressRadius,
                centerX + progressRadius, centerY + progressRadius), -90, sweepAngle, false, paint);
    }
}
