package unnamed;

public final class WrappedMessage extends Delegate {
    public WrappedMessage(GeneratedMessageLite datum) {
        super(datum);
    }
}
