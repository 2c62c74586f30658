package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastGuard2 implements ObjectEncoder {
    public static final CastGuard2 INSTANCE;

    // Never completes normally: a null first argument checks the context type
    // and then fails, anything else is rejected as the wrong type.
    @Override
    public final void encode(final Object o, final Object o2) {
        if (o == null) {
            final ObjectEncoderContext encodingContext = (ObjectEncoderContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new CastGuard2();
        // This runs once, on class initialization, after INSTANCE has been assigned. The wrap
        // counts nest outward from ArityAdapter(1): 2, 3, 4.
        Registry2.register(EncoderBuilder.bind(Protobuf.class, EncoderBuilder.tag(4, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.tag(3, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.tag(2, EncoderBuilder.bind(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
    }
}
