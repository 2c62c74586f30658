package unnamed;

public final class MessageTypeRegistration implements FieldEncoder {
    public static final MessageTypeRegistration INSTANCE = new MessageTypeRegistration();

    @Override
    public final void encode(Object object, Object obj) {
        if (object == null) {
            EncodingContext context = (EncodingContext) obj;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        Registry.RegistryInit(EncoderBuilder.linkClass(Annotated.class, EncoderBuilder.linkIndex(6, EncoderBuilder.linkClass(Annotated.class, EncoderBuilder.linkIndex(5, EncoderBuilder.linkClass(Annotated.class, EncoderBuilder.linkIndex(4, EncoderBuilder.linkClass(Annotated.class, EncoderBuilder.linkIndex(3, EncoderBuilder.linkClass(Annotated.class, EncoderBuilder.linkIndex(2, EncoderBuilder.linkClass(Annotated.class, new ArityAdapter(1)))))))))))));
    }
}
