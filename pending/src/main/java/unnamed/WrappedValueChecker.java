package unnamed;

public final class WrappedValueChecker implements ObjectEncoder {
    public static final WrappedValueChecker INSTANCE = new WrappedValueChecker();

    static {
        Class<Annotated> cls = Annotated.class;
        Registry.RegistryInit(Builders.ofAnnotated(cls, Builders.nestAnnotated(3, Builders.ofAnnotated(cls, Builders.nestAnnotated(2, Builders.ofAnnotated(cls, new ArityAdapter(1)))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
