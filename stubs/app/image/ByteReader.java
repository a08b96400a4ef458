/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): reads an image header byte by byte.
 */
package app.image;

import java.io.IOException;

public interface ByteReader {
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    long skipFully(long n) throws IOException;
}
