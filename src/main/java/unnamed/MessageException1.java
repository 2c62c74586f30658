package unnamed;

/**
 * The FfiException variant with tag 2, carrying one text field, which is also its message.
 */
public final class MessageException1 extends FfiException {
    public final String message;

    public MessageException1(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
