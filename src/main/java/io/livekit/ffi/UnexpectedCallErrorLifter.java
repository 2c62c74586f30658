/*
 * An error lifter for calls with no typed error: it frees the error buffer without reading it and
 * returns a generic InternalException.
 */
package io.livekit.ffi;

import unnamed.InternalException;

public final class UnexpectedCallErrorLifter implements RustErrorLifter {
    public static final UnexpectedCallErrorLifter INSTANCE = new UnexpectedCallErrorLifter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        RustBufferCompanion.free(byValue);
        return new InternalException("Unexpected CALL_ERROR", 7);
    }
}
