/*
 * Flow layout built on LinearLayout: visible children are placed left to right and wrap to a new
 * row when the next child would pass the measured width. Each row is as tall as its tallest child
 * plus vertical margins. onMeasure and onLayout run the same wrapping walk, the first to total the
 * row heights and the second to position children, so any change to the wrap rule must be made in
 * both. Children are sized by their natural, unconstrained size.
 */
package com.prilavik.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AutoItemLayout extends LinearLayout {
    public AutoItemLayout(Context context) {
        this(context, null);
    }

    public AutoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A spec of size 0 with mode 0 is UNSPECIFIED, so the view reports the size it wants with no
     * limit from the parent; each call re-measures the view.
     */
    public static int measureHeight(View view) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measureSpec, measureSpec);
        return view.getMeasuredHeight();
    }

    public static int measureWidth(View view) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measureSpec, measureSpec);
        return view.getMeasuredWidth();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int lineX = 0;
        int lineY = 0;
        int lineHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Visibility 8 is GONE; such children take no space.
            if (child.getVisibility() != 8) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                int childLeft;
                int childTop;
                int childRight;
                int childBottom;
                // Example: with width 300 and children 100 wide with margins of 10, the first two
                // children end at x 120 and 240. The third would reach 360, so it starts a new row
                // and leaves lineX at 120.
                if (params.getMarginStart() + lineX + measureWidth(child) + params.getMarginEnd() > getMeasuredWidth()) {
                    // Child does not fit: wrap to the next line
                    lineY += lineHeight;
                    // A child wider than the layout wraps even when it comes first, but lineHeight
                    // is still 0 then, so it stays on the first row.
                    childLeft = params.getMarginStart();
                    childTop = params.topMargin + lineY;
                    childRight = params.getMarginStart() + measureWidth(child);
                    childBottom = params.topMargin + lineY + measureHeight(child);
                    lineX = params.getMarginStart() + measureWidth(child) + params.getMarginEnd();
                    lineHeight = Math.max(params.topMargin + measureHeight(child) + params.bottomMargin, 0);
                } else {
                    childLeft = params.getMarginStart() + lineX;
                    childTop = params.topMargin + lineY;
                    childRight = params.getMarginStart() + lineX + measureWidth(child);
                    childBottom = params.topMargin + lineY + measureHeight(child);
                    lineX = params.getMarginStart() + lineX + measureWidth(child) + params.getMarginEnd();
                    lineHeight = Math.max(params.topMargin + measureHeight(child) + params.bottomMargin, lineHeight);
                }
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets LinearLayout set the measured width first; that width is the wrap limit below and
        // is kept as the final width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int lineHeight = 0;
        int totalHeight = 0;
        int lineX = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != 8) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (params.getMarginStart() + lineX + measureWidth(child) + params.getMarginEnd() > getMeasuredWidth()) {
                    // Child does not fit: start a new line
                    totalHeight += lineHeight;
                    lineX = params.getMarginStart() + measureWidth(child) + params.getMarginEnd();
                    lineHeight = Math.max(params.topMargin + measureHeight(child) + params.bottomMargin, 0);
                } else {
                    lineHeight = Math.max(params.topMargin + measureHeight(child) + params.bottomMargin, lineHeight);
                    lineX = params.getMarginStart() + lineX + measureWidth(child) + params.getMarginEnd();
                }
            }
        }
        // Adds the last row, which the loop never folds into totalHeight; with no visible children
        // the height is 0.
        int height = lineHeight != 0 ? totalHeight + lineHeight : totalHeight;
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
