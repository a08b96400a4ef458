package com.bumptech.glide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.prilavik.calendar.R;

import image.ImageTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestBuilderTest {

    /** Shows what a load delivers in an ImageView, as the app's targets do. */
    static final class ViewTarget extends ImageTarget {
        final ImageView view;
        boolean done;
        boolean failed;

        ViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onResourceReady(Object resource) {
            view.setImageDrawable((Drawable) resource);
            done = true;
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            failed = true;
            done = true;
        }
    }

    private static ViewTarget load(Activity activity, Object model) throws InterruptedException {
        RequestManager manager = Glide.get(activity).f.d(activity);
        RequestBuilder builder = new RequestBuilder(manager.glide, manager, Drawable.class, manager.context).load(model);
        ViewTarget target = new ViewTarget(new ImageView(activity));
        builder.t(target, builder);
        // the decode runs on the loader's thread; the result is posted to the main looper
        long end = System.currentTimeMillis() + 5000;
        while (!target.done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(target.done);
        return target;
    }

    @Test
    public void loadsAResourceIntoTheViewAndReportsAMissingFile() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ViewTarget fromResource = load(activity, R.mipmap.ic_launcher);
        assertNotNull(fromResource.view.getDrawable());

        ViewTarget missing = load(activity, new File(activity.getCacheDir(), "none.png"));
        assertTrue(missing.failed);
        assertNull(missing.view.getDrawable());
    }
}
