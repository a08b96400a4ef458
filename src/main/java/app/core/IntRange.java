/*
 * Holds an inclusive integer range and serves it as an item provider: item pos is start + pos, and
 * the count is end - start + 1. saveBounds instead overwrites both fields with a view's left and
 * top.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ItemProvider;

//位置管理
public final class IntRange implements ItemProvider {
    public int start;
    public int end;

    public IntRange() {
    }

    public IntRange(int s, int e) {
        this.start = s;
        this.end = e;
    }

    public IntRange(int s) {
        this.start = s;
    }

    public void saveBounds(RecyclerView.ViewHolder holder) {
        var view = holder.itemView;
        this.start = view.getLeft();
        this.end = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public Object getItem(int pos) {
        // Positions outside 0 to count-1 give 0. For example, start 3 and end 5 give count 3 and
        // items 3, 4, 5.
        int i = 0;
        if (pos >= 0 && pos < this.getCount()) {
            i = this.start + pos;
        }
        return i;
    }

    @Override
    public int getCount() {
        return this.end - this.start + 1;
    }

}
