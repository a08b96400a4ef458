/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): one registered
 * conversion, from a resource class to a transcode class, as TranscoderRegistry matches it.
 */
package app.transform;

public final class ClassPair {
    public final Class fromClass;
    public final Class toClass;

    public ClassPair(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
