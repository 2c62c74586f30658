package unnamed;

/**
 * The net error variant with tag 4; it carries no fields, so its message is empty.
 */
public final class UnitException extends ExceptionBase {
    @Override
    public final String getMessage() {
        return "";
    }
}
