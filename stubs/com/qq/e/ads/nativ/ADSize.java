/*
 * Stand-in for the GDT ad SDK (not rebuilt): the size asked for a native express ad, in layout
 * terms (FULL_WIDTH and AUTO_HEIGHT are match-parent and wrap-content).
 */
package com.qq.e.ads.nativ;

public final class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
