package unnamed;

public final class ConverterStub implements ValueEncoder {
   public static final ConverterStub INSTANCE = new ConverterStub();

    @Override
    public final void convert(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry2.registerInit(EncoderBuilder.of(Annotated.class, new ArityAdapter(1)));
    }
}
