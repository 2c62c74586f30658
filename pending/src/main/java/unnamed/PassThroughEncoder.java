package unnamed;

public final class PassThroughEncoder implements aP0 {
    
    public static final PassThroughEncoder INSTANCE = new PassThroughEncoder();

    static {
        Class<MessageType> cls = MessageType.class;
        Registry2.RegistryInit(EncoderBuilder.mapOf(MessageType.class, EncoderBuilder.wrap(2, EncoderBuilder.mapOf(cls, new ArityAdapter(1)))));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException
    @Override 
    public final void a(java.lang.Object obj, java.lang.Object obj2) {
        EncodingContext encodingContext;

        if (obj == null) {
            encodingContext = (EncodingContext) obj2;
            throw null;
        }

        throw new ClassCastException();
    }
}
