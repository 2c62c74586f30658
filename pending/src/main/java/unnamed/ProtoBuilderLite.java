package unnamed;

public final class ProtoBuilderLite extends Delegate {
    public ProtoBuilderLite(BuilderParent builderParent) {
        super(builderParent);
    }
}
