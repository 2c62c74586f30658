package unnamed;

/**
 * The net error variant with tag 1; it carries no fields, so its message is empty.
 */
public final class EmptyException extends ExceptionBase {
    @Override
    public final String getMessage() {
        return "";
    }
}
