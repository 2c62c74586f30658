package unnamed;

/**
 * The FfiException variant with tag 5; it carries no fields, so its message is empty.
 */
public final class InvalidArgumentException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
