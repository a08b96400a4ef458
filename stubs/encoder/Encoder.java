/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): writes decoded data to a cache file.
 */
package encoder;

import java.io.File;

import app.options.TransformOptions;

public interface Encoder {
    boolean writeStreamToFile(Object data, File file, TransformOptions options);
}
