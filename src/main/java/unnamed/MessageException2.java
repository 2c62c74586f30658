package unnamed;

/**
 * The FfiException variant with tag 3, carrying one text field, which is also its message.
 */
public final class MessageException2 extends FfiException {
    public final String message;

    public MessageException2(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
