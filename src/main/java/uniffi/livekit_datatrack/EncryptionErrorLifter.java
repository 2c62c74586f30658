/*
 * Lifts the error buffer of a failed native call into an EncryptionError, which frees the buffer.
 */
package uniffi.livekit_datatrack;

import unnamed.EncryptionError;

public final class EncryptionErrorLifter implements ErrorHandler {
    @Override
    public final Object handleCallError(RustBuffer.ByValue value) {
        return (EncryptionError) ConverterHelper.lift(EncryptionErrorConverter.INSTANCE, value);
    }
}
