/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): loads models through the given source.
 */
package loader;

public final class Decoder implements ModelLoader {
    public final Object source;

    public Decoder(Object source) {
        this.source = source;
    }
}
