package unnamed;

public final class ProtoNestedRegistrar implements FieldValueEncoder {
    public static final ProtoNestedRegistrar INSTANCE = new ProtoNestedRegistrar();

    static {
        Class<Annotated> annotatedClass = Annotated.class;
        Class<Annotated> annotatedClass1 = Annotated.class;
        Class<Annotated> annotatedClass2 = Annotated.class;
        Registry2.register(EncoderBuilder.wrap(Annotated.class, EncoderBuilder.tagged(4, EncoderBuilder.wrap(annotatedClass2, EncoderBuilder.tagged(3, EncoderBuilder.wrap(annotatedClass1, EncoderBuilder.tagged(2, EncoderBuilder.wrap(annotatedClass, new ArityAdapter(1)))))))));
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
