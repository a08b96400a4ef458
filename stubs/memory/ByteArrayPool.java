/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): hands out byte arrays for copying streams, keeping returned ones for reuse.
 */
package memory;

import java.util.ArrayDeque;

public final class ByteArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized Object get(int size, Class type) {
        for (byte[] array : free) {
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        free.push((byte[]) array);
    }
}
