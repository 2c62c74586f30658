package unnamed;

public final class WrapperTypeRegistrar implements aP0 {
    public static final WrapperTypeRegistrar INSTANCE = new WrapperTypeRegistrar();

    static {
        Registry2.RegistryInit(EncoderBuilder.withClass(Annotated.class, EncoderBuilder.withNumber(5, EncoderBuilder.withClass(Annotated.class, EncoderBuilder.withNumber(4, EncoderBuilder.withClass(Annotated.class, EncoderBuilder.withNumber(3, EncoderBuilder.withClass(Annotated.class, EncoderBuilder.withNumber(2, EncoderBuilder.withClass(Annotated.class, new ArityAdapter(1)))))))))));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
