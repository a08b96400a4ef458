/*
 * Stand-in for the image loader com.bumptech.glide (not served): l_2 is the shrunk name of the
 * request manager. The code only casts to it (to lock on it), so it is the base of RequestManager.
 */
package com.bumptech.glide;

public abstract class l_2 {
}
