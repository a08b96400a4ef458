/*
 * Stand-in for the GDT ad SDK (not rebuilt): the pattern type of a video ad.
 */
package com.qq.e.comm.constants;

public final class AdPatternType {
    public static final int NATIVE_VIDEO = 2;

    private AdPatternType() {
    }
}
