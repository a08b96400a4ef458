/*
 * Lays out one NineJgView cell per CellInfo in a grid of at most three columns, with cells sized
 * from the screen width. setData picks the rows and columns from the item count and adds or
 * removes children to match the new list. It then sets its own height and places every child
 * directly with layout(). onLayout does nothing, so the positions come only from setData.
 */
package com.prilavik.calendar.calendar.widget.ninegrid;

import app.ui.adapter.CellInfo;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import java.util.List;

public class NineGridlayout extends ViewGroup {
    //列
    public int columnCount;
    //行
    public int rowCount;
    public List dataList;
    /**
     * The gap in pixels between cells; it enters both the cell side and the total height.
     */
    public int gap = 5;
    public NineGridlayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(List<CellInfo> dataList) {
        // A null or empty list returns at once and leaves the previous children, list and sizes
        // unchanged.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        int size = dataList.size();
        // Item counts map to grid shapes like this: 2 gives 1x2, 4 gives 2x2, 5 gives 2x3 and 9
        // gives 3x3. Counts above 9 still give 3x3.
        if (size <= 3) { // 如果整个图片的个数小于等于3个
            rowCount = 1;
            columnCount = size;
        } else if (size <= 6) { // 如果整个图片的个数小于等于6个 大于3时
            rowCount = 2;
            columnCount = 3;
            if (size == 4) {
                columnCount = 2;
            }
        } else {  //如果整个图片数目大于6个
            rowCount = 3;
            columnCount = 3;
        }
        NineJgView ninView;
        //初始化
        if (this.dataList == null) {
            for (int i = 0; i < dataList.size(); i++) {
                ninView = new NineJgView(getContext());
                ninView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                ninView.setData(dataList.get(i));
                addView(ninView, generateDefaultLayoutParams());
            }
        } else {
            // 多余时移除
            if (this.dataList.size() > dataList.size()) {
                // A shorter list removes the trailing children, so the child count matches the new
                // size.
                removeViews(dataList.size(), this.dataList.size() - dataList.size());
            } else if (this.dataList.size() < dataList.size()) {
                // 不足时补上
                for (int i = 0; i < dataList.size() - this.dataList.size(); i++) {
                    ninView = new NineJgView(getContext());
                    ninView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    ninView.setData(dataList.get(i));
                    addView(ninView, generateDefaultLayoutParams());
                }
            }
        }

        this.dataList = dataList;
        int count = dataList.size();
        // Three cells with two gaps fill the screen width; at 1080 px wide with a gap of 5 this
        // gives (1080 - 10) / 3 = 356.
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - gap * 2) / 3;

        // The view must already have layout params from its parent, because their height is
        // written here.
        ViewGroup.LayoutParams params = getLayoutParams();
        // For two rows: 356 * 2 + 1 * 5 = 717 px.
        params.height = itemWidth * rowCount + (rowCount - 1) * gap;
        setLayoutParams(params);

        for (int i = 0; i < count; i++) {
            NineJgView childrenView = (NineJgView) getChildAt(i);
            childrenView.setData(dataList.get(i));
            //判断行列(确定位置)，从0开始
            int[] xy = new int[2]; // xy[0]表示第几行，xy[1]表示第几列,从0开始
            // The loops find the row and column for index i in row-major order; with 3 columns, i
            // = 4 gives row 1, column 1.
            for (int x = 0; x < rowCount; x++) {
                for (int y = 0; y < columnCount; y++) {
                    if (x * columnCount + y == i) {
                        xy[0] = x;
                        xy[1] = y;
                        break;
                    }
                }
            }

            // Each step along a row or column moves one cell plus one gap; column 1 gives a left
            // edge of (356 + 5) * 1 = 361.
            int l = (itemWidth + gap) * xy[1], r = l + itemWidth;
            int t = (itemWidth + gap) * xy[0], b = t + itemWidth;
            childrenView.layout(l, t, r, b);
        }
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }
}
