/*
 * Finds the transcode targets that fit a resource class. A target the resource is already
 * assignable to gives a single entry. Otherwise, each registered ClassPair whose from side accepts
 * the resource and whose to side fits the target adds one entry.
 */
package app.transform;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList pairs;

    /**
     * Every kind value leads to the same empty list.
     */
    public TranscoderRegistry(int kind) {
        switch (kind) {
            case 1:
            default:
                pairs = new ArrayList();
        }
    }

    /**
     * Synchronized on the registry, so lookups never interleave with one another.
     */
    public synchronized ArrayList findTranscoders(
            Class resourceClass, Class transcodeClass) {
        ArrayList transcoders = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcoders.add(transcodeClass);
            return transcoders;
        }
        for (ClassPair pair : (ArrayList<ClassPair>) pairs) {
            if (pair.fromClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(pair.toClass)) {
                // The target class itself is added once per matching pair, so two matching pairs
                // give a list holding the target twice.
                transcoders.add(transcodeClass);
            }
        }
        return transcoders;
    }
}
