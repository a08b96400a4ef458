/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the options a
 * transformation is given. No option is read by the code, so it holds none.
 */
package app.options;

public final class TransformOptions {
}
