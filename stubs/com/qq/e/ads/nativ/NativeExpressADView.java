/*
 * Stand-in for the GDT ad SDK (not rebuilt): one native express ad, a plain placeholder view
 * marked as an ad. Rendering reports success; a tap on it closes the ad, as the close button of a
 * real one would.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public final class NativeExpressADView extends FrameLayout {
    public static final String PLACEHOLDER_TEXT = "广告位（占位）";
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData(PLACEHOLDER_TEXT, "", 0);
    public NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
        TextView placeholder = new TextView(context);
        placeholder.setText(PLACEHOLDER_TEXT);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setMinHeight(120);
        addView(placeholder, new LayoutParams(-1, -2));
        setOnClickListener(v -> listener.onADClosed(this));
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }

    /**
     * The placeholder holds nothing to release.
     */
    public void destroy() {
    }
}
