package unnamed;

public final class BaseWrapper extends unnamed.MessageBuilder {
    /**
     * Adds nothing and passes the message straight to MessageBuilder.
     */
    public BaseWrapper(unnamed.SizedMessage message) {
        super((SizedMessage)message);
    }
}
