/*
 * Custom view that draws one line of text centred in its bounds and a filled circular badge, with
 * its own text, above and to the right of it. initAttributes creates the paints and reads text,
 * color and sizes from XML attributes when they are present. onDraw measures both strings on every
 * pass to place them, and each setter updates its field or paint and requests a redraw.
 */
package com.prilavik.calendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.prilavik.calendar.R;

public class BadgeTextView extends View {
    public Paint badgePaint;
    public Paint badgeTextPaint;
    public float badgeTextSize;
    public Paint mainPaint;
    public float mainTextSize;
    public String mainText = "正中间文本";
    public String badgeText = "99+";
    public int badgeColor = -65536;
    public final Rect mainBounds = new Rect();
    public final Rect badgeBounds = new Rect();

    public BadgeTextView(Context context) {
        super(context);
        // Default sizes in pixels, used when no attribute overrides them.
        this.mainTextSize = 48.0f;
        this.badgeTextSize = 32.0f;
        initAttributes(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mainTextSize = 48.0f;
        this.badgeTextSize = 32.0f;
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.mainPaint = new Paint(1);
        this.badgePaint = new Paint(1);
        this.badgeTextPaint = new Paint(1);
        if (attrs != null) {
            // Styleable indices: 3 is the main text, 1 the badge text, 0 the badge color, 4 the
            // main size and 2 the badge size. A missing string keeps the field's default.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeTextView);
            String mainText = typedArray.getString(3);
            if (mainText != null) {
                this.mainText = mainText;
            }
            String badgeText = typedArray.getString(1);
            if (badgeText != null) {
                this.badgeText = badgeText;
            }
            this.badgeColor = typedArray.getColor(0, -65536);
            this.mainTextSize = typedArray.getDimension(4, this.mainTextSize);
            this.badgeTextSize = typedArray.getDimension(2, this.badgeTextSize);
            typedArray.recycle();
        }
        // The main text starts black and the badge text white whatever the attributes say; only
        // setBadgeColor changes the main text color.
        this.mainPaint.setColor(-16777216);
        this.mainPaint.setTextSize(this.mainTextSize);
        this.badgePaint.setColor(this.badgeColor);
        this.badgeTextPaint.setColor(-1);
        this.badgeTextPaint.setTextSize(this.badgeTextSize);
        this.badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.mainPaint.getTextBounds(this.mainText, 0, this.mainText.length(), this.mainBounds);
        // Centres the text by its measured bounds; textY is the baseline, half the text height
        // below the centre. For example, a 400x200 view with 200x50 text bounds gives textX 100
        // and textY 125.
        int textX = (getWidth() / 2) - (this.mainBounds.width() / 2);
        int textY = (getHeight() / 2) + (this.mainBounds.height() / 2);
        canvas.drawText(this.mainText, textX, textY, this.mainPaint);
        this.badgeTextPaint.getTextBounds(this.badgeText, 0, this.badgeText.length(), this.badgeBounds);
        // The radius is half the larger side of the badge text bounds plus 10. Continuing the
        // example with 60x30 badge bounds: radius 40, centre at (340, 75), and the centred badge
        // text's baseline at 75 + 15 - 2 = 88.
        float badgeRadius = Math.max(this.badgeBounds.width(), this.badgeBounds.height()) / 2.0f;
        float radius = badgeRadius + 10.0f;
        float badgeX = textX + this.mainBounds.width() + 40;
        float badgeY = textY - this.mainBounds.height();
        canvas.drawCircle(badgeX, badgeY, radius, this.badgePaint);
        float badgeTextY = (badgeY + (this.badgeBounds.height() / 2.0f)) - 2.0f;
        canvas.drawText(this.badgeText, badgeX, badgeTextY, this.badgeTextPaint);
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
        invalidate();
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
    }

    public void setBadgeColor(int color) {
        this.badgeColor = color;
        this.badgePaint.setColor(color);
        // Also recolors the main text, so after this call the main text and the badge share one
        // color.
        this.mainPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.mainTextSize = textSize;
        this.mainPaint.setTextSize(textSize);
        invalidate();
    }

    public void setBadgeTextSize(float textSize) {
        this.badgeTextSize = textSize;
        this.badgeTextPaint.setTextSize(textSize);
        invalidate();
    }
}
