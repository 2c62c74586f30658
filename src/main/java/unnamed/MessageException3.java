package unnamed;

/**
 * The FfiException variant with tag 9, carrying one text field, which is also its message.
 */
public final class MessageException3 extends FfiException {
    public final String message;

    public MessageException3(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
