/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): wraps the
 * holder of a decoded image's raw bytes.
 */
package app.wrapper;

import java.nio.ByteBuffer;

public final class BufferWrapper {
    public final Holder holder;

    public BufferWrapper(ByteBuffer data) {
        this.holder = new Holder(data);
    }

    public static final class Holder {
        public final ByteBuffer data;

        public Holder(ByteBuffer data) {
            this.data = data;
        }
    }
}
