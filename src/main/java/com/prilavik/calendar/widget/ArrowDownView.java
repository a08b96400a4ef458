/*
 * Custom view that fills a downward-pointing triangle: its top edge spans the full width and its
 * apex sits at the bottom centre. The fill color comes from the first ArrowDownView styled
 * attribute, defaults to opaque black, and can be changed with setColor.
 */
package com.prilavik.calendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.prilavik.calendar.R;

public class ArrowDownView extends View {
    public int color;
    public final Paint paint;
    public final Path path;

    public ArrowDownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint();
        this.path = new Path();
        this.color = -16777216;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowDownView, 0, 0);
        this.color = typedArray.getColor(0, -16777216);
        typedArray.recycle();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(this.color);
        // The path is rebuilt on every draw, so the triangle follows the view's current size.
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo(getWidth() - 1, 0.0f);
        this.path.lineTo(getWidth() / 2, getHeight() - 1);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Nothing here requests a redraw, so the new color shows on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
    }
}
