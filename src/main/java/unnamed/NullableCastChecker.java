package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullableCastChecker implements ObjectEncoder {
    public static final NullableCastChecker INSTANCE = new NullableCastChecker();

    static {
        // Builds and registers the nested registration chain for EncodedMessage.
        Registry2.register(RegistryInit.of(Protobuf.class, Registry2.withPriority(3, RegistryInit.of(Protobuf.class, Registry2.withPriority(2, RegistryInit.of(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Only a null value gets past the type check; anything else is rejected.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
