package unnamed;

public final class EncodedMessageModule implements MessageEncoder {

    public static final EncodedMessageModule INSTANCE;

    static {

        INSTANCE = new EncodedMessageModule();
        // Runs once at class load, after INSTANCE is set. Builders nest from index 1 innermost to
        // 9 outermost, each tagged with EncodedMessage.class; a new index means one more wrapping
        // level.
        RegistryInit.register(Builders.withClass(EncodedMessage.class,Builders.withIndex(9,Builders.withClass(EncodedMessage.class,Builders.withIndex(8,Builders.withClass(EncodedMessage.class,Builders.withIndex(7,Builders.withClass(EncodedMessage.class,Builders.withIndex(6,Builders.withClass(EncodedMessage.class,Builders.withIndex(5,Builders.withClass(EncodedMessage.class,Builders.withIndex(4,Builders.withClass(EncodedMessage.class,Builders.withIndex(3,Builders.withClass(EncodedMessage.class,Builders.withIndex(2,Builders.withClass(EncodedMessage.class,new Descriptor(1)))))))))))))))))));
    }

    @Override
    public final void accept(Object instance, Object context) {
        if(instance == null) {
            var encoder = (EncodingContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
