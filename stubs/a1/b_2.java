/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * app-version keys, one per package name.
 */
package a1;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    private b_2() {
    }
}
