package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class CastKeyEncoder implements ObjectEncoder {
    public static final CastKeyEncoder INSTANCE = new CastKeyEncoder();

    static {
        // Registers nested CastKey encoders under tags 3 and 2 once, when the class loads.
        Registry2.RegistryInit(EncoderBuilder.ofClass(Protobuf.class, Registry2.tagged(3, EncoderBuilder.ofClass(Protobuf.class, Registry2.tagged(2, EncoderBuilder.ofClass(Protobuf.class, new Adapter2(1)))))));
    }

    @Override
    public final void accept(Object obj, Object context) {
        // This never returns normally: null throws NullPointerException and any other input throws
        // ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
