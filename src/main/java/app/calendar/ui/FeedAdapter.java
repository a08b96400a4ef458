/*
 * RecyclerView adapter for the tools list, whose items mix FeedItem rows and NativeExpressADView
 * ads. getItemViewType tags ads as 1 and everything else as 0, and onCreateViewHolder inflates the
 * matching layout into a ToolViewHolder. For a FeedItem, onBindViewHolder loads the icon through
 * Glide with a signature built from the app version key and the night-mode bits. For an ad, it
 * moves the ad view into the row's container. FeedItem rows get a click listener only when the
 * listener field is set, and the icon load must run on the main thread.
 */
package app.calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.psych.quiz.MenuClickListener;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.prilavik.calendar.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedAdapter extends RecyclerView.Adapter {
    /**
     * Raw list holding FeedItem and NativeExpressADView objects; any other element type breaks the
     * cast in onBindViewHolder.
     */
    public List items;
    /**
     * Used to inflate rows and as the Glide host, so it must be set before the first view holder
     * is created.
     */
    public Activity activity;
    /**
     * When null, FeedItem rows get no click listener.
     */
    public ToolsFragment listener;
    public GridLayoutManager layoutManager;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position) instanceof NativeExpressADView ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast to ToolViewHolder holds.
        ToolViewHolder ourHolder = (ToolViewHolder) holder;
        int viewType = getItemViewType(position);
        Object item = items.get(position);
        if (1 != viewType) {
            FeedItem feedItem = (FeedItem) item;
            ourHolder.titleView.setText(feedItem.title);
            ourHolder.subtitle.setText(feedItem.subtitle);
            // Glide load of the icon, signed with the app version and the ui mode
            Activity host = activity;
            b1.f_2.c(
                host, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            com.bumptech.glide.l_2 manager = com.bumptech.glide.b_2.b(host).f.b(host);
            Integer resId = Integer.valueOf(feedItem.imageResId);
            manager.getClass();
            com.bumptech.glide.k_2 builder =
                new com.bumptech.glide.k_2(manager.a, manager, Drawable.class, manager.b);
            com.bumptech.glide.k_2 loadBuilder = builder.u(resId);
            // One version key is kept per package name in the shared map, so the package manager
            // is queried only when the map has no key for this package yet.
            ConcurrentHashMap signatures = a1.b_2.a;
            Context appContext = builder.A;
            String name = appContext.getPackageName();
            ConcurrentHashMap cache = a1.b_2.a;
            F0.e_2 signature = (F0.e_2) cache.get(name);
            if (signature == null) {
                PackageInfo info;
                try {
                    info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + appContext.getPackageName(), ex);
                    info = null;
                }

                String text;
                // The versionCode becomes the key text. If package info cannot be read, a random
                // UUID is used instead, which matches no earlier key.
                if (info != null) {
                    text = String.valueOf(info.versionCode);
                } else {
                    text = UUID.randomUUID().toString();
                }

                a1.d_2 versionKey = new a1.d_2(text);
                // putIfAbsent keeps whichever key was stored first, so two binds that miss at the
                // same time still end up sharing one key.
                signature = (F0.e_2) cache.putIfAbsent(name, versionKey);
                if (signature == null) {
                    signature = versionKey;
                }
            }

            // Masking with 48 keeps only the night-mode bits of uiMode, so the signature differs
            // between day and night modes but not for other configuration changes.
            int uiMode = appContext.getResources().getConfiguration().uiMode & 48;
            a1.a_2 resourceSignature = new a1.a_2(uiMode, signature);
            com.bumptech.glide.k_2 signedBuilder =
                loadBuilder.a((X0.e_2) new X0.e_2().k(resourceSignature));
            signedBuilder.getClass();
            // Any thread other than the main thread throws here, before the icon is touched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on the main thread");
            }
            ImageView icon = ourHolder.icon;
            b1.f_2.b(icon);
            X0.a_2 options;
            if (!X0.a_2.e(signedBuilder.a, 2048) && signedBuilder.n) {
                // The icon's scale type picks which option set is cloned from signedBuilder.
                // CENTER_CROP, CENTER_INSIDE, FIT_XY and the three FIT_CENTER-style types each get
                // their own set, while a null or other type keeps signedBuilder as it is.
                ImageView.ScaleType scaleType = icon.getScaleType();
                if (scaleType != null) {
                    switch (scaleType) {
                        case CENTER_CROP:
                            options = signedBuilder.clone().f(O0.n_2.d, new O0.g_2());
                            break;
                        case CENTER_INSIDE:
                            O0.h centerInside = new O0.h();
                            options =
                                signedBuilder.clone().f(O0.n_2.c, centerInside);
                            options.y = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = signedBuilder.clone().f(O0.n_2.b, new O0.u_2());
                            options.y = true;
                            break;
                        case FIT_XY:
                            options = signedBuilder.clone().f(O0.n_2.c, new O0.h());
                            options.y = true;
                            break;
                        default:
                            options = signedBuilder;
                    }
                } else {
                    options = signedBuilder;
                }
            } else {
                options = signedBuilder;
            }
            signedBuilder.D.c.getClass();
            Class bitmapClass = Bitmap.class;
            Class transcodeClass = signedBuilder.C;
            Y0.a_2 target;
            // Bitmap transcoding gets target kind 0 and any Drawable type gets kind 1; any other
            // transcode class throws IllegalArgumentException.
            if (bitmapClass.equals(transcodeClass)) {
                target = new Y0.a_2(icon, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                } else {
                    target = new Y0.a_2(icon, 1);
                }
            }

            signedBuilder.t(target, options);
            // This MenuClickListener is the one imported from app.psych.quiz, not this package's
            // class, and it receives the adapter, the item and action 2.
            if (this.listener != null) {
                ViewGroup itemLayout = ourHolder.parent;
                itemLayout.setOnClickListener(new MenuClickListener(this, feedItem, 2));
            }
        } else {
            // native ad item: show the ad view alone in the container
            View adView = (NativeExpressADView) item;
            FrameLayout adContainer = ourHolder.container;
            // The ad view is re-added only when it is not already the container's first child, so
            // rebinding the same ad leaves the view tree alone. It is first detached from any old
            // parent, because addView throws IllegalStateException for a view that already has a
            // parent.
            if (adContainer.getChildCount() <= 0 || adContainer.getChildAt(0) != adView) {
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }

                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adContainer.addView(adView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the native-ad layout, and any other type inflates the tool item layout.
        int layoutRes = (viewType == 1) ? R.layout.adapter_list_tool_native : R.layout.adapter_list_tool_item;

        View view = LayoutInflater.from(activity).inflate(layoutRes, parent, false);
        ToolViewHolder viewHolder = new ToolViewHolder(view);

        // All five ids are looked up whichever layout was inflated. Binding reads parent, icon and
        // the two text views for items, and only container for ads.
        viewHolder.parent = (ViewGroup) view.findViewById(R.id.ll_item);
        viewHolder.icon = (ImageView) view.findViewById(R.id.tool_icon);
        viewHolder.titleView = (TextView) view.findViewById(R.id.tool_title);
        viewHolder.subtitle = (TextView) view.findViewById(R.id.tool_subhead);
        viewHolder.container = (FrameLayout) view.findViewById(R.id.container);
        return viewHolder;
    }
}
