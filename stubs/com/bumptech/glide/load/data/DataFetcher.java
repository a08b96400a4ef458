/*
 * Stand-in for the image loader com.bumptech.glide (not served): opens the data of one model.
 */
package com.bumptech.glide.load.data;

public interface DataFetcher {
}
