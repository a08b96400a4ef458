/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the shared slot
 * for a reusable temporary byte array.
 */
package app.pool;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferPool {
    public static final AtomicReference bufferRef = new AtomicReference();

    private ByteBufferPool() {
    }
}
