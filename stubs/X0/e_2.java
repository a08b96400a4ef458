/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * a set of load options on its own, to apply to a request builder.
 */
package X0;

public class e_2 extends a_2 {
}
