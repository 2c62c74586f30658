package unnamed;

public final class ProtoFieldRegistrar implements FieldValueEncoder {
    public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

    static {
        Class<Annotated> annotatedClass = Annotated.class;
        Registry2.register(EncoderBuilder.wrap(Annotated.class, EncoderBuilder.tagged(2, EncoderBuilder.wrap(annotatedClass, new ArityAdapter(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
