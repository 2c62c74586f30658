/*
 * Decodes an error RustBuffer into an FfiException through LiftHelper and FfiErrorConverter.
 */
package io.livekit.ffi;

import unnamed.FfiException;

public final class ObjectErrorLifter implements RustErrorLifter {

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (FfiException) LiftHelper.lift(FfiErrorConverter.INSTANCE, byValue);
    }
}
