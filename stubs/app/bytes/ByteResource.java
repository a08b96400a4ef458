/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a resource
 * whose content is a byte array.
 */
package app.bytes;

import app.resource.Resource;

public final class ByteResource implements Resource {
    public final byte[] bytes;

    public ByteResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
