/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): builds the loader's configuration.
 */
package factory;

public interface InstanceFactory {
    Object buildConfig();
}
