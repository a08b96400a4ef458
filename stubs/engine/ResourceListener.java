/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): told when a loaded resource is released.
 */
package engine;

public interface ResourceListener {
}
