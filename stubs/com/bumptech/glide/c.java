/*
 * Stand-in for com.bumptech.glide (not served). In the shrunk build this name holds static helpers
 * merged from several libraries; here only the ones the code calls: media-type checks on a MIME
 * type, and a number as text.
 */
package com.bumptech.glide;

public final class c {
    private c() {
    }

    /** True for an image MIME type ("image/..."). */
    public static boolean C(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** True for a video MIME type ("video/..."). */
    public static boolean D(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** True for an audio MIME type ("audio/..."). */
    public static boolean y(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    /** The number as decimal text. */
    public static String R(long value) {
        return String.valueOf(value);
    }
}
