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

    /**
     * Opens the app of the package; when it isn't installed, says so (title: what it was opened
     * for, label: the app's name) and opens its page in the market.
     */
    public static void K(android.app.Activity activity, String title, String packageName, String label) {
        android.content.Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        android.widget.Toast.makeText(activity, title + "：请先安装" + label, android.widget.Toast.LENGTH_SHORT).show();
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            // No market app: the toast is all the user gets.
        }
    }
}
