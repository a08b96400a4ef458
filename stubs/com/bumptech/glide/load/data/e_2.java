/*
 * Stand-in for the image loader com.bumptech.glide (not served): a fetcher of an asset file.
 */
package com.bumptech.glide.load.data;

public interface e_2 extends DataFetcher {
}
