package unnamed;

/**
 * The FfiException variant with tag 6; it carries no fields, so its message is empty.
 */
public final class PermissionException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
