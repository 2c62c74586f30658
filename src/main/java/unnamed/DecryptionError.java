package unnamed;

import uniffi.livekit_datatrack.DecryptionErrorLifter;

/**
 * The error a decryption provider reports, or that the native decrypt call returns; it crosses the
 * FFI as its message.
 */
public final class DecryptionError extends Exception {
    /**
     * Turns an error status from the native decrypt call into a DecryptionError.
     */
    public static final DecryptionErrorLifter errorHandler = new DecryptionErrorLifter();

    public final String message;

    public DecryptionError(String message) {
        super(message);
        this.message = message;
    }
}
