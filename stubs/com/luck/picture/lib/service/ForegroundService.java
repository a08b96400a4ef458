/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * selector's camera service is not run; only the constant the code reads stays.
 */
package com.luck.picture.lib.service;

public final class ForegroundService {
    /** MIME type of a camera picture. */
    public static final String a = "image/jpeg";

    private ForegroundService() {
    }
}
