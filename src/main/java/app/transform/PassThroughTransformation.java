/*
 * A Transformation2 whose behaviour depends on mode: the shared instance uses mode 0 and passes
 * its input straight through. Other modes unwrap the BufferWrapper inside a WrapperSource and copy
 * its bytes into a new ByteResource.
 */
package app.transform;

import app.options.TransformOptions;

import app.resource.Resource;

import app.bytes.ByteResource;

import app.buffer.BufferSlice;

import app.wrapper.BufferWrapper;

import app.wrapper.WrapperSource;

import app.pool.ByteBufferPool;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class PassThroughTransformation implements Transformation2 {
    /**
     * Shared mode-0 instance that returns every resource unchanged.
     */
    public static final PassThroughTransformation instance = new PassThroughTransformation(0);
    public final int mode;

    public PassThroughTransformation(int mode) {
        this.mode = mode;
    }

    // Mode 0 returns the resource unchanged; any other mode copies the wrapped buffer into a byte resource.
    @Override
    public final Resource transform(Resource resource, TransformOptions unit) {
        switch (mode) {
            case 0:
                return resource;
            default:
                WrapperSource source = (WrapperSource) resource.get();
                ByteBuffer buffer = ((BufferWrapper) source.state.content)
                        .holder.data.asReadOnlyBuffer();
                AtomicReference ref = ByteBufferPool.bufferRef;
                BufferSlice slice = null;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new BufferSlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                }
                byte[] bytes;
                if (slice != null && slice.offset == 0
                        && slice.limit == ((byte[]) slice.data).length) {
                    bytes = buffer.array();
                } else {
                    // The copy works on a separate read-only view, so setting the position to 0
                    // leaves the source buffer's position untouched; bytes from 0 up to the limit
                    // are copied, so a limit of 16 gives a 16-byte array.
                    ByteBuffer byteBuffer = buffer.asReadOnlyBuffer();
                    bytes = new byte[byteBuffer.limit()];
                    ((Buffer) byteBuffer).position(0);
                    byteBuffer.get(bytes);
                }
                return new ByteResource(bytes);
        }
    }
}
