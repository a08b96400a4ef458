/*
 * Image-load callback for a JieQiViewActivity. When a drawable arrives, it shows the drawable in
 * one ImageView of the activity and makes two more of its views visible. A failed load does
 * nothing, so those views keep whatever visibility they already had.
 */
package calendar.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.prilavik.calendar.calendar.display.activity.JieQiViewActivity;

import image.ImageTarget;

public final class JieQiImageTarget extends ImageTarget {
    public final JieQiViewActivity activity;

    public JieQiImageTarget(JieQiViewActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {}

    @Override
    public final void onResourceReady(Object resource) {
        // The loader must deliver a Drawable; any other resource type fails this cast.
        Drawable drawable = (Drawable) resource;
        JieQiViewActivity activity = this.activity;

        ImageView photoView = (ImageView) activity.findViewById(2131296973);
        photoView.setImageDrawable(drawable);

        // These views are shown only after the image is set, so they appear only on a successful
        // load.
        activity.findViewById(2131296975).setVisibility(View.VISIBLE);
        activity.findViewById(2131296964).setVisibility(View.VISIBLE);
    }
}
