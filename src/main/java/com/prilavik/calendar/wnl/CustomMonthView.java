/*
 * Renders one day cell of a month grid on a Canvas as a subclass of the calendar library's
 * MonthView. The constructor loads icons and colours, converts sizes from dp once, and fixes the
 * badge text baseline from font metrics. g() then matches the text size of the holiday and lunar
 * paints to d. j() does the per-cell work in a fixed order: today's icon, an optional corner badge
 * for calendar.scheme, then the day number and lunar line, each with a paint chosen from
 * selection, scheme, month and festival state. i() centres dotIcon in the cell, and h() adds
 * nothing.
 */
package com.prilavik.calendar.wnl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import calendar.CalendarDay;

public class CustomMonthView extends MonthView {

    /**
     * Both icons are loaded once in the constructor; i() draws dotIcon, and j() draws festivalIcon
     * only for the current day when that day is not selected.
     */
    public final Drawable dotIcon;
    public final Drawable festivalIcon;

    /**
     * One set of paints serves every cell, so a colour that j() sets on one of them stays in
     * effect for the next cell until it is set again.
     */
    public final Paint dayTextPaint = new Paint();
    public final Paint statusTextPaint = new Paint();
    public final Paint holidayPaint = new Paint();
    public final Paint lunarTextPaint = new Paint();

    /**
     * Pixel values from dp2px at construction time; textBaseline is the badge text's distance
     * below the circleOffset line, taken from statusTextPaint's font metrics.
     */
    public final float circleRadius;
    public final int circleOffset;
    public final int textPadding;
    public final int textOffset;
    public final float textBaseline;

    public final int restColor;
    public final int workColor;
    public final int selectedColor;
    public final int textColor;
    public final int alphaColor;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 6 dp gives
     * 16.5 + 0.5 = 17 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 以 (x, y - 2) 为中心绘制图标
    public static void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        y -=2;
        // Half the intrinsic size is taken with integer division, so odd sizes lose a pixel; a
        // 24x24 icon at (50, 40) gets bounds (38, 26, 62, 50) after y becomes 38.
        icon.setBounds(icon == null ? new Rect() : new Rect((int) ( x - icon.getIntrinsicWidth() / 2), (int) (y - icon.getIntrinsicHeight() / 2), (int) (x + icon.getIntrinsicWidth() / 2), (int) (y + icon.getIntrinsicHeight() / 2)));
        icon.draw(canvas);
    }

    /**
     * Keeps holidayPaint and lunarTextPaint at d's text size, so the lunar line keeps one size
     * whichever of these paints j() picks for it.
     */
    @Override public final void g() {
        holidayPaint.setTextSize(d.getTextSize());
        lunarTextPaint.setTextSize(d.getTextSize());
    }

    /**
     * Centres dotIcon at (x + q/2, y + p/2); drawIcon then lifts it 2 px.
     */
    @Override public final void i(Canvas canvas, int x, int y) {
        drawIcon(canvas, dotIcon, x + q / 2, y + p / 2);
    }

    /**
     * Left empty, so this override draws nothing into the cell.
     */
    @Override public final void h(Canvas canvas, CalendarDay calendar, int x, int y) {

    }

    @Override public final void j(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = q / 2 + x;  // 中心点 X 坐标
        int cy = p / 2 + y;  // 中心点 Y 坐标
        // The day number is drawn at adjustedCy + r and the lunar line at y + p/6 + r, so the
        // number sits 2*(p/6) px higher; with p = 120 that is y - 20 + r versus y + 20 + r.
        int adjustedCy = y - p / 6;

        // Drawn before any text so the day number and lunar line paint over the icon.
        if(calendar.isCurrentDay && !isSelected) {
            drawIcon(canvas, festivalIcon, cx, cy);
        }

        // 右上角绘制班/休角标
        if(hasScheme) {
            // "班" takes workColor and "休" takes restColor; any other tag keeps whatever colour
            // statusTextPaint last had, which is white before the first badge.
            String tag = calendar.scheme;

            if ("班".equals(tag)) {
                statusTextPaint.setColor(workColor);
            } else if ("休".equals(tag)) {
                statusTextPaint.setColor(restColor);
            }

            // Circle and text are measured in from the cell's top-right corner; at density 2 with
            // q = 100 and x = 0, the circle centre is at 100 - 10 - 6 = 84, y + 22, and the text
            // starts at 100 - 10 - 12 - 2 = 76.
            float circleCx = x + q - circleOffset - circleRadius / 2F;
            float circleCy = y + circleOffset + circleRadius;
            canvas.drawCircle(circleCx, circleCy, circleRadius, statusTextPaint);

            float dayTextX = x + q - circleOffset - circleRadius - textPadding;
            float dayTextY = y + circleOffset + textBaseline + textOffset;
            // dayTextPaint keeps the default left alignment, so the tag text starts left of the
            // circle centre rather than being centred on it.
            dayTextPaint.setColor(Color.WHITE);
            canvas.drawText(calendar.scheme, dayTextX, dayTextY, dayTextPaint);
        }

        Paint dayPaint;
        Paint lunarPaint;
        Paint solarTermPaint;
        Paint schemePaint;

        // Each branch binds the same four paints, b, d, j and g, and recolours them: selectedColor
        // for weekend days of this month, textColor for other days of this month, and fixed greys
        // for days outside it.
        if (calendar.isCurrentMonth) {
            if (calendar.isWeekend) {
                dayPaint = b;
                lunarPaint = d;
                solarTermPaint = j;
                schemePaint = g;
                dayPaint.setColor(selectedColor);
                lunarPaint.setColor(selectedColor);
                solarTermPaint.setColor(selectedColor);
                schemePaint.setColor(selectedColor);
            } else {
                dayPaint = b;
                lunarPaint = d;
                solarTermPaint = j;
                schemePaint = g;
                dayPaint.setColor(textColor);
                lunarPaint.setColor(textColor);
                solarTermPaint.setColor(textColor);
                schemePaint.setColor(textColor);
            }
        } else {
            dayPaint = b;
            lunarPaint = d;
            solarTermPaint = j;
            schemePaint = g;
            dayPaint.setColor(0xFF333333);
            lunarPaint.setColor(textColor);
            solarTermPaint.setColor(0xFF333333);
            schemePaint.setColor(0xFFCFCFCF);
        }

        // setAlpha must follow setColor, because setColor replaces the alpha along with the RGB;
        // 100 of 255 leaves f and c at about 39% opacity.
        f.setColor(alphaColor);
        f.setAlpha(100);
        c.setColor(alphaColor);
        c.setAlpha(100);

        if (isSelected) {
            // A selected cell ignores scheme and month state and always uses k for the number and
            // e for the lunar line.
            canvas.drawText(String.valueOf(calendar.day), cx, adjustedCy + r, k);
            canvas.drawText(calendar.lunar, cx, y + (p / 6) + r, e);
        } else if (hasScheme) {
            // Outside the current month the dimmed c is used for the number; otherwise
            // solarTermPaint is used, which is j after the recolouring above.
            canvas.drawText(String.valueOf(calendar.day), cx, adjustedCy + r, !calendar.isCurrentMonth ? c : solarTermPaint);
            // A solar festival outranks a lunar festival or solar term; with none of these the
            // lunar line keeps g's colour from the block above.
            if (!TextUtils.isEmpty(calendar.festival)) {
                schemePaint = holidayPaint;
            } else if (!TextUtils.isEmpty(calendar.lunarFestival) || !TextUtils.isEmpty(calendar.solarTerm)) {
                schemePaint = lunarTextPaint;
            }
            canvas.drawText(calendar.lunar, cx, y + (p / 6) + r, schemePaint);
        } else {
            canvas.drawText(String.valueOf(calendar.day), cx, adjustedCy + r, !calendar.isCurrentMonth ? c : dayPaint);
            // Today takes m before any festival check, and days outside the month always get the
            // dimmed f, so festival colours apply only to other days of the current month.
            if (calendar.isCurrentDay) {
                lunarPaint = m;
            } else if (calendar.isCurrentMonth) {
                if (!TextUtils.isEmpty(calendar.festival)) {
                    lunarPaint = holidayPaint;
                } else if (!TextUtils.isEmpty(calendar.lunarFestival) || !TextUtils.isEmpty(calendar.solarTerm)) {
                    lunarPaint = lunarTextPaint;
                }
            } else {
                lunarPaint = f;
            }
            canvas.drawText(calendar.lunar, cx, y + (p / 6) + r, lunarPaint);
        }
    }
    /**
     * getContext() returns the context given to super, so the mixed use of getContext() and
     * context below reads from the same resources.
     */
    public CustomMonthView(Context context) {
        super(context);
        Paint redPaint = new Paint();
        Paint markerPaint = new Paint();
        dotIcon = context.getDrawable(R.drawable.ic_notice);
        context.getDrawable(R.drawable.ic_calendar_book);
        festivalIcon = context.getDrawable(R.drawable.ic_festival);

        restColor = getContext().getColor(R.color.calendar_rest_bg);
        workColor = getContext().getColor(R.color.calendar_work_bg);
        circleRadius = dp2px(getContext(), 6);
        circleOffset = dp2px(getContext(), 5);
        textPadding = dp2px(getContext(), 1);
        textOffset = dp2px(getContext(), 0);
        dp2px(context, 2);

        selectedColor = context.getColor(R.color.calendar_colorPrimary);
        textColor = context.getColor(R.color.primaryText);
        alphaColor = context.getColor(R.color.primaryText);
        // The badge text is fixed at 8 dp and bold; j() resets its colour to white before each
        // draw.
        dayTextPaint.setTextSize(dp2px(context, 8));
        dayTextPaint.setColor(Color.WHITE);
        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setFakeBoldText(true);

        holidayPaint.setColor(restColor);
        holidayPaint.setAntiAlias(true);
        holidayPaint.setTextAlign(Paint.Align.CENTER);

        lunarTextPaint.setColor(selectedColor);
        lunarTextPaint.setAntiAlias(true);
        lunarTextPaint.setTextAlign(Paint.Align.CENTER);

        statusTextPaint.setAntiAlias(true);
        statusTextPaint.setStyle(Paint.Style.FILL);
        statusTextPaint.setTextAlign(Paint.Align.CENTER);
        statusTextPaint.setFakeBoldText(true);
        statusTextPaint.setColor(Color.WHITE);

        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(0xFFEAEAEA);

        redPaint.setAntiAlias(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setTextAlign(Paint.Align.CENTER);
        redPaint.setColor(Color.RED);

        // statusTextPaint has no text size set, so these metrics come from its default size; with
        // radius 12, descent 3, bottom - top 16 and density 2, the baseline is 12 - 3 + 8 + 2 = 19
        // px.
        Paint.FontMetrics metrics = statusTextPaint.getFontMetrics();
        textBaseline = (circleRadius - metrics.descent) + (metrics.bottom - metrics.top) / 2F + dp2px(getContext(), 1);
    }
}
