/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the part of a
 * byte array a buffer covers, from offset up to limit.
 */
package app.buffer;

public final class BufferSlice {
    public final Object data;
    public final int offset;
    public final int limit;

    public BufferSlice(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
