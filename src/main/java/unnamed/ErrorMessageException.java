package unnamed;

/**
 * The one variant of FfiException2 (tag 1): an error known by its message.
 */
public final class ErrorMessageException extends FfiException2 {
    public final String message;

    public ErrorMessageException(String message) {
        super(message);
        this.message = message;
    }
}
