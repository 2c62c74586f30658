package unnamed;

public final class EcdhKeyBuilderV2 extends LQ1 {
    public EcdhKeyBuilderV2(NQ1 builder) {
        super(builder);
    }
}
