package unnamed;

/**
 * The FfiException variant with tag 8; it carries no fields, so its message is empty.
 */
public final class InternalStateException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
