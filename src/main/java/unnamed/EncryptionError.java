package unnamed;

/**
 * The error an encryption provider reports to the native side; it crosses the FFI as its message.
 */
public final class EncryptionError extends Exception {
    public final String message;

    public EncryptionError(String message) {
        super(message);
        this.message = message;
    }
}
