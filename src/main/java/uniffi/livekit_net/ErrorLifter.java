/*
 * Lifts an error buffer into an ExceptionBase through ErrorConverter, freeing the buffer
 * afterwards.
 */
package uniffi.livekit_net;

import unnamed.ExceptionBase;

public final class ErrorLifter implements Lifter {
    @Override
    public ExceptionBase lift(RustBuffer.ByValue value) {
        return (ExceptionBase) RustBufferLifting.lift(ErrorConverter.INSTANCE, value);
    }
}
