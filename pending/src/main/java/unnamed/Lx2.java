package unnamed;

public final class Lx2 extends MessageBuilderBase {
    public Lx2(NQ1 message) {
        super(message);
    }
}
