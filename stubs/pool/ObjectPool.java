/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a pool of reusable job objects.
 */
package pool;

public interface ObjectPool {
}
