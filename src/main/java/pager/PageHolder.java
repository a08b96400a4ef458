package pager;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.photoview.PhotoView;
import com.prilavik.calendar.R;

import java.io.File;

import app.model.ItemInfo;
import app.ui.callback.PreviewCallback;

/**
 * One preview page: its image view. As a list row (the preview list's kind 2) it is made from one
 * of the page layouts and shows the picture of its item.
 */
public final class PageHolder extends RecyclerView.ViewHolder {
    public PhotoView photoView;
    /** Told about the page by the preview that shows it. */
    public PreviewCallback callback;

    public PageHolder(View itemView) {
        super(itemView);
    }

    /** A page of the given layout; viewType 2 is a picture, 3 a video, others a plain image. */
    public static PageHolder create(ViewGroup parent, int viewType, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        PageHolder holder = new PageHolder(view);
        holder.photoView = view.findViewById(R.id.preview_image);
        return holder;
    }

    /** Shows the item's picture; a missing item leaves the page empty. */
    public void bind(ItemInfo item, int position) {
        if (item != null && item.fullPath != null) {
            photoView.setImageURI(Uri.fromFile(new File(item.fullPath)));
        }
    }

    /** A picture page has nothing to start when it comes on screen. */
    public void onAttach() {
    }

    /** ...nor to stop when it leaves. */
    public void onDetach() {
    }

    /** Drops the picture. */
    public void release() {
        photoView.setImageDrawable(null);
    }
}
