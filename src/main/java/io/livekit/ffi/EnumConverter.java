/*
 * Converts CipherMode values to and from a 4-byte int, storing each constant as its ordinal plus
 * one.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;

import unnamed.CipherMode;

public final class EnumConverter implements FfiConverter {
    public static final EnumConverter INSTANCE = new EnumConverter();

    @Override
    public final long allocationSize(Object obj) {
        CipherMode cipherMode = (CipherMode) obj;
        // Every value takes exactly one int, so the size does not depend on which constant is
        // passed.
        return 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        // Example: the first constant (ordinal 0) is written as 1, and read subtracts the one
        // again.
        byteBuffer.putInt(((CipherMode) obj).ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        try {
            // A tag of 0 gives index -1 and a tag above the constant count runs past the end; both
            // surface as a RuntimeException that wraps the index error.
            return CipherMode.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }
}
