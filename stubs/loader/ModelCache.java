/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a cache of built model keys, holding at most maxSize.
 */
package loader;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelCache {
    public final long maxSize;
    public final LinkedHashMap map;

    public ModelCache(long maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > ModelCache.this.maxSize;
            }
        };
    }
}
