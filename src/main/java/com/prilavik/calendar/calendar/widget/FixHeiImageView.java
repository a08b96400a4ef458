/*
 * An ImageView whose height is derived from its width at a fixed 2:1 ratio, ignoring the height
 * the parent offers.
 */
package com.prilavik.calendar.calendar.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * 固定比例的ImageView
 */
public class FixHeiImageView extends ImageView {
    public final double aspectRatio;

    public FixHeiImageView(Context context) {
        super(context);
        aspectRatio = 2;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);//得到测量的模式
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);//得到高度的模式
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);//得到宽度的值
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);//得到高度的值

        // Content width excludes horizontal padding; with a width spec of 1000 and 20 px padding
        // on each side it is 960, and the exact height passed on becomes (int)(960 / 2 + 0.5) =
        // 480, with no padding added back.
        int width = widthSpecSize - getPaddingLeft() - getPaddingRight();
        int height = (int) (heightSpecSize - getPaddingBottom() - getPaddingTop());

        // 高度由宽度按比例算出
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) ((double) width / aspectRatio + 0.5), MeasureSpec.EXACTLY));
    }
}
