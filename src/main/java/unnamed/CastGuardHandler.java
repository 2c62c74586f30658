package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

// The encoded type is not present, so a non-null value fails the cast and a null one fails on use.
public final class CastGuardHandler implements ObjectEncoder {

    public static final CastGuardHandler INSTANCE = new CastGuardHandler();

    static {
        EncoderRegistry.register(Builders.of(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) context;
            // Throwing null raises a NullPointerException, so every call ends in an exception.
            throw null;
        }
        throw new ClassCastException();
    }
}
