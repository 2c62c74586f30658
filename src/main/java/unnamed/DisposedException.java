package unnamed;

/**
 * The FfiException variant with tag 12; it carries no fields, so its message is empty.
 */
public final class DisposedException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
