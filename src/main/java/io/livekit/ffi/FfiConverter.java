/*
 * Contract for sizing, writing and reading one value in a ByteBuffer.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;

public interface FfiConverter {
    long allocationSize(Object obj);

    Object read(ByteBuffer byteBuffer);

    void write(Object obj, ByteBuffer byteBuffer);
}
