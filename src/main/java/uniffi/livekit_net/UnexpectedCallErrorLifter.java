/*
 * Turns any error buffer from a native call into a fixed InternalException.
 */
package uniffi.livekit_net;

import unnamed.InternalException;

public final class UnexpectedCallErrorLifter implements Lifter {

    public static final UnexpectedCallErrorLifter INSTANCE = new UnexpectedCallErrorLifter();

    @Override
    public InternalException lift(RustBuffer.ByValue arg) {
        // The buffer is freed without being read, so its contents are discarded.
        RustBufferHelper.free(arg);
        return new InternalException("Unexpected CALL_ERROR", 6);
    }
}
