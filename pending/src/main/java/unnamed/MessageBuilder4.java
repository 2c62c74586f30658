package unnamed;

public final class MessageBuilder4 extends Delegate {

    public MessageBuilder4(BuilderParent parent) {
        super(parent);
    }

}
