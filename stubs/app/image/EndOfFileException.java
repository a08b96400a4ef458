/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the header ended before a read.
 */
package app.image;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
