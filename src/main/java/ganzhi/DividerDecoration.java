package ganzhi;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines: drawable is drawn along the right and bottom edge of every cell, as thick as its
 * intrinsic size (1 px when it has none).
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable drawable;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            drawable.setBounds(child.getRight() - width, child.getTop(), child.getRight(), child.getBottom());
            drawable.draw(canvas);
            drawable.setBounds(child.getLeft(), child.getBottom() - height, child.getRight(), child.getBottom());
            drawable.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
