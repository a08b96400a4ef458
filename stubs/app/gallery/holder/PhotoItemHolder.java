/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): one
 * cell of the item grid.
 */
package app.gallery.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryController;
import app.gallery.PhotoBinder;
import app.model.ItemInfo;

public final class PhotoItemHolder extends RecyclerView.ViewHolder {
    public PhotoBinder binder;
    public GalleryController controller;
    /** The tap target used when the item can't be opened directly. */
    public View clickTarget;
    /** The pick mark; selected while the item is picked. */
    public View label;
    public ImageView coverImage;

    public PhotoItemHolder(View itemView) {
        super(itemView);
    }

    /** The cell's look for item: picked or not. */
    public boolean buildState(ItemInfo item) {
        return binder.fragment.selected.contains(item);
    }

    public void applyState(boolean picked) {
        label.setSelected(picked);
        coverImage.setAlpha(picked ? 0.6f : 1f);
    }
}
