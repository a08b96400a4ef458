/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * a key made of one object (e.g. the app's version code).
 */
package a1;

public final class d_2 implements F0.e_2 {
    public final Object object;

    public d_2(Object object) {
        this.object = object;
    }
}
