package unnamed;

/**
 * The net error variant with tag 2, carrying one text field, which is also its message.
 */
public final class ValueException extends ExceptionBase {
    public final String text;

    public ValueException(String text) {
        this.text = text;
    }

    @Override
    public final String getMessage() {
        return "" + this.text;
    }
}
