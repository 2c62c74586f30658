package unnamed;

/**
 * The app's unchecked error for a state its code cannot handle. IllegalStateError(false) is thrown
 * where a switch over an enum's ordinal meets a constant it has no branch for; the other forms
 * carry a message or the cause that made an operation fail, with the number of the failure kind
 * the thrower gives (ServiceException, a malformed JSON document, uses 10).
 */
public class IllegalStateError extends RuntimeException {

    /** No branch matched the value; the flag is the thrower's and is not kept. */
    public IllegalStateError(boolean unused) {
        super("No branch matched the value.");
    }

    /** An operation of the given kind that this build does not implement. */
    public IllegalStateError(int kind) {
        super("Not implemented (kind " + kind + ").");
    }

    public IllegalStateError(String message, int kind) {
        super(message);
    }

    public IllegalStateError(Throwable cause, int kind) {
        super(cause);
    }
}
