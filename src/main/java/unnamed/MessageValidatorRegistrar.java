/*
 * Singleton ObjectEncoder whose class load hands Registry.RegistryInit a single step with index 2,
 * built by wrapping an AtProtobuf descriptor with tag 1 in EncoderBuilder.withIndex and withType.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageValidatorRegistrar implements ObjectEncoder {
    public static final MessageValidatorRegistrar INSTANCE = new MessageValidatorRegistrar();

    static {
        Registry.RegistryInit(EncoderBuilder.withType(Protobuf.class, EncoderBuilder.withIndex(2, EncoderBuilder.withType(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
