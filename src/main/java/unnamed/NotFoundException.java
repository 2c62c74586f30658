package unnamed;

/**
 * The FfiException variant with tag 4; it carries no fields, so its message is empty.
 */
public final class NotFoundException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
