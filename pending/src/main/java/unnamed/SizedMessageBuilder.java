package unnamed;

public final class SizedMessageBuilder extends MessageBuilder {
    public SizedMessageBuilder(SizedMessage sizedMessage) {
        super(sizedMessage);
    }
}
