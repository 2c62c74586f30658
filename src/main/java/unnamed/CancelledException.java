package unnamed;

/**
 * The FfiException variant with tag 10; it carries no fields, so its message is empty.
 */
public final class CancelledException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
