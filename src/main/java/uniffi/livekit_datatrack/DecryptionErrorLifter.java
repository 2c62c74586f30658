/*
 * Turns the error buffer from a failed native call into a DecryptionError, freeing the buffer as
 * it lifts.
 */
package uniffi.livekit_datatrack;

import unnamed.DecryptionError;

public final class DecryptionErrorLifter implements ErrorHandler {
    @Override
    public final Object handleCallError(RustBuffer.ByValue value) {
        return (DecryptionError) ConverterHelper.lift(DecryptionErrorConverter.INSTANCE, value);
    }
}
