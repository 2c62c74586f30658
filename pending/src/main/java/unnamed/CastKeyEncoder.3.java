package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Every encode call throws. Loading the class registers a CastKey binding nested through tags 5
 * down to 2 around Adapter2(1).
 */
public final class CastKeyEncoder implements ValueEncoder {

    public static final CastKeyEncoder instance = new CastKeyEncoder();

    // Values of this type are never encoded; every call fails.
    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            EncodingContext encCtx = (EncodingContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, on class initialization.
        EncoderRegistry.register(
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(5,
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(4,
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(3,
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(2,
                EncoderBuilder.bindWith(Protobuf.class,
                new Adapter2(1)))))))))));
    }
}
