/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * a key for a resource load: the night-mode bits of the ui mode plus the app-version key.
 */
package a1;

public final class a_2 implements F0.e_2 {
    public final int nightMode;
    public final F0.e_2 appVersion;

    public a_2(int nightMode, F0.e_2 appVersion) {
        this.nightMode = nightMode;
        this.appVersion = appVersion;
    }
}
