/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a loaded
 * resource; get() gives its content.
 */
package app.resource;

public interface Resource {
    Object get();
}
