package unnamed;

/**
 * A failure inside the machinery rather than one the caller asked about: a Rust panic or an
 * unexpected call status in the native bindings (kinds 5 to 7, one for each bindings package),
 * or an operation replaced by a newer one (kind 0). The kind only tells the raisers apart; the
 * exception behaves the same for all of them.
 */
public final class InternalException extends Exception {

    public InternalException(String message, int kind) {
        super(message);
    }

    public InternalException(String message) {
        super(message);
    }

    public InternalException(Throwable cause) {
        super(cause);
    }
}
