/*
 * Stand-in for the GDT ad SDK (not rebuilt): video options of an ad; the placeholders play no
 * video, so it carries nothing.
 */
package com.qq.e.ads.cfg;

public final class VideoOption {
    private VideoOption() {
    }

    public static final class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
