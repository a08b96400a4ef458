/*
 * Hands RecyclerView's three adapter callbacks straight to abstract methods, so a subclass
 * supplies only the row count, row creation and binding.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose subclasses give the row count, make a row and bind it.
 */
public abstract class RowAdapter extends RecyclerView.Adapter<RowHolder> {
    public abstract int itemCount();

    public abstract RowHolder createRow(ViewGroup parent, int viewType);

    public abstract void bindRow(RowHolder holder, int position);

    @Override
    public final int getItemCount() {
        return itemCount();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRow(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        bindRow(holder, position);
    }
}
