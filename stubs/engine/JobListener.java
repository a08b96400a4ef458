/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): told when a load job ends.
 */
package engine;

public interface JobListener {
}
