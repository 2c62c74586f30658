package unnamed;

public final class EcdhKeyBuilder extends LQ1 {
    public EcdhKeyBuilder(NQ1 builder) {
        super(builder);
    }
}
