package unnamed;

public final class ProtoBuilderBase extends Delegate {
    public ProtoBuilderBase(BuilderOwner builderOwner) {
        super(builderOwner);
    }
}
