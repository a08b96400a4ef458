package com.prilavik.calendar.leveler.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spirit level's face. Mode 0 is a round bubble level moved by pitch and roll; mode 1 is a
 * tube level moved by roll only. Angles are in degrees; the bubble reaches the edge at MAX_ANGLE
 * and stays there beyond it.
 */
public class LevelView extends View {
    public static final float MAX_ANGLE = 30f;
    /** Bubble colours for colour index 0 (green), 1 (blue) and 2 (red). */
    public static final int[] BUBBLE_COLORS = {0xFF4CAF50, 0xFF2196F3, 0xFFF44336};

    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mode;
    public float pitch;
    public float roll;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40f);
        setColor(0);
        setTheme("light");
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** An index outside the palette keeps the current colour. */
    public void setColor(int index) {
        if (index >= 0 && index < BUBBLE_COLORS.length) {
            bubblePaint.setColor(BUBBLE_COLORS[index]);
        }
    }

    /** "dark" draws light lines and text; any other theme dark ones. */
    public void setTheme(String theme) {
        int ink = "dark".equals(theme) ? Color.WHITE : Color.DKGRAY;
        framePaint.setColor(ink);
        textPaint.setColor(ink);
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    /** The bubble's offset from the centre for angle, as a share (-1..1) of the free travel. */
    public static float travel(float angle) {
        return Math.max(-1f, Math.min(1f, angle / MAX_ANGLE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mode == 1) {
            float half = getWidth() * 0.4f;
            float bubble = getHeight() * 0.08f;
            canvas.drawRoundRect(cx - half, cy - bubble * 1.5f, cx + half, cy + bubble * 1.5f, bubble, bubble, framePaint);
            canvas.drawCircle(cx + travel(roll) * (half - bubble * 1.5f), cy, bubble, bubblePaint);
            canvas.drawText(String.format("%.1f°", Math.abs(roll)), cx, cy + bubble * 4f, textPaint);
        } else {
            float radius = Math.min(getWidth(), getHeight()) * 0.35f;
            float bubble = radius * 0.2f;
            canvas.drawCircle(cx, cy, radius, framePaint);
            canvas.drawCircle(cx, cy, bubble * 1.2f, framePaint);
            float free = radius - bubble;
            canvas.drawCircle(cx + travel(roll) * free, cy + travel(pitch) * free, bubble, bubblePaint);
            canvas.drawText(String.format("%.1f° / %.1f°", Math.abs(pitch), Math.abs(roll)), cx, cy + radius + textPaint.getTextSize() * 1.2f, textPaint);
        }
    }
}
