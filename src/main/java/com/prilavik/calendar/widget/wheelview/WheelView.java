/*
 * A vertical picker wheel drawn by hand, with no child views. Touch input only changes dragOffset,
 * and onDraw turns that offset into a whole number of rows moved plus a leftover pixel shift. On
 * release, settle rounds the offset to the nearest row, wraps or clamps the result into the
 * adapter's range, stores it in currentItem, clears the offset and tells the listener.
 * Visible-count, spacing and text-size changes call requestLayout, because the measured height is
 * itemsVisibleCount rows of itemHeight.
 */
package com.prilavik.calendar.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.layout.LayoutMode;
import compat.Adapter;
import wheelevent.OnItemSelectedListener;

/**
 * A vertical wheel of text items: the selected item sits in the middle between two divider lines,
 * itemsVisibleCount items show at once, dragging turns the wheel and releasing it settles on the
 * nearest item and tells the listener.
 */
public class WheelView extends View {
    public boolean centerLabel = true;

    /**
     * When this is null, textAt and settle treat the wheel as having no items, so nothing is drawn
     * and a release selects nothing.
     */
    private Adapter adapter;
    public OnItemSelectedListener itemSelectedListener;
    private int currentItem;
    private boolean cyclic;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private String label;
    /**
     * Pixels dragged since the last settle, positive downward; both setCurrentItem and settle
     * reset it to 0.
     */
    private float dragOffset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A shorter list pulls the selection back to its last item; an empty list gives 0.
        if (currentItem >= adapter.getCount()) {
            currentItem = Math.max(0, adapter.getCount() - 1);
        }
        invalidate();
    }

    public final Adapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    /**
     * The item is stored as given, without range checks, and the listener is not told.
     */
    public final void setCurrentItem(int item) {
        this.currentItem = item;
        this.dragOffset = 0;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setItemsVisibleCount(int count) {
        // An even count has no middle row, so it is made odd as a wheel needs.
        this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public final void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public final void setTextSize(float sp) {
        this.textSize = sp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public final void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public final void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public final void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public final void setDividerType(LayoutMode mode) {
    }

    public final void setTextXOffset(int offset) {
    }

    public final void setAlphaGradient(boolean gradient) {
    }

    public final void setOuterTextScale(boolean scale) {
    }

    public final void setCenterLabelSpacing(float spacing) {
    }

    /** Text drawn after the selected item, such as 年 or 月. */
    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * For example, 18sp at a scaledDensity of 3 gives 54 px, and 54 × 1.6 gives 86.4 px per row.
     */
    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 7 rows of 86.4 px this is 604 px after the int cast; resolveSize lets the parent's
        // spec cap it.
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return null;
        }
        if (cyclic) {
            // Double modulo keeps negative indices in range: with count 12, index -1 gives ((-1 %
            // 12) + 12) % 12 = 11.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        return String.valueOf(adapter.getItem(index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        paint.setTextSize(textSize);
        // One extra row on each side fills the edge as rows slide in; for 7 visible rows half is
        // 4, so k runs from -4 to 4.
        int half = itemsVisibleCount / 2 + 1;
        // The cast truncates toward zero. A drag of 130 px with h = 86.4 gives shift 1 and rest
        // 43.6, so earlier items move down into view.
        int shift = (int) (dragOffset / h);
        float rest = dragOffset - shift * h;
        for (int k = -half; k <= half; k++) {
            String text = textAt(currentItem - shift + k);
            if (text == null) {
                continue;
            }
            float y = centerY + k * h + rest;
            // Only the row within half a row of the middle, between the two dividers, gets the
            // centre colour and the label.
            boolean center = Math.abs(y - centerY) < h / 2;
            paint.setColor(center ? textColorCenter : textColorOut);
            if (center && centerLabel && label != null) {
                text = text + label;
            }
            // Adding minus half of descent plus ascent to y centres the glyphs vertically on y,
            // not their baseline.
            canvas.drawText(text, cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves to the item nearest the dragged position and reports it. */
    private void settle() {
        // Rounding picks the nearest row: 130 / 86.4 = 1.50 rounds to 2, so item 5 becomes item 3.
        int steps = Math.round(dragOffset / itemHeight());
        int count = adapter == null ? 0 : adapter.getCount();
        dragOffset = 0;
        if (count == 0) {
            return;
        }
        int target = currentItem - steps;
        if (cyclic) {
            target = ((target % count) + count) % count;
        } else {
            // A non-cyclic wheel stops at the first or last item however far it was dragged.
            target = Math.max(0, Math.min(count - 1, target));
        }
        currentItem = target;
        invalidate();
        // The listener is called on every release, even when the item did not change.
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(target);
        }
    }
}
