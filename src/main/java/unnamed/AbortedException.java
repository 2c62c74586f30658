package unnamed;

/**
 * The FfiException variant with tag 15; it carries no fields, so its message is empty.
 */
public final class AbortedException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
