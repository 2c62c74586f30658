package unnamed;

public final class DescriptorEncoder implements ObjectEncoder {
    public static final DescriptorEncoder instance;
    
    static {
        DescriptorEncoder encoder = new DescriptorEncoder();
        instance = encoder;
        Class type = MessageType.class;
        Registry2.RegistryInit(EncoderBuilder.forType(MessageType.class,
                EncoderBuilder.withArity(2, EncoderBuilder.forType(type, new ArityAdapter(1)))));
    }
    
    @Override
    public final void encode(Object value, Object context) {
        // This encoder never writes anything. A null value throws NullPointerException and any
        // other value ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
