/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): opens the data behind a content Uri.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface Source {
    DataFetcher createUriFetcher(Uri uri);
}
