/*
 * Provides one shared ObjectEncoder. When the class loads, it registers an encoder chain through
 * Registry2.RegistryInit, built like the field registrar's chain but with EncoderBuilder.forEnum
 * and Registry2.withTag over Protobuf.class.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageTypeRegistrar implements ObjectEncoder {

    public static final MessageTypeRegistrar INSTANCE;

    static {
        MessageTypeRegistrar messageTypeRegistrar = new MessageTypeRegistrar();
        // INSTANCE is set before the registration below runs, so it is non-null during that call.
        INSTANCE = messageTypeRegistrar;

        Class<Protobuf> classTag2 = Protobuf.class;
        Class<Protobuf> classTag3 = Protobuf.class;
        Class<Protobuf> classTag4 = Protobuf.class;


        // Innermost first: the tag 1 descriptor is built, then forEnum and Registry2.withTag wrap
        // it for tags 2, 3 and 4 in turn.
        Registry2.RegistryInit(
                EncoderBuilder.forEnum(Protobuf.class,
                        Registry2.withTag(4,
                                EncoderBuilder.forEnum(classTag4,
                                        Registry2.withTag(3,
                                                EncoderBuilder.forEnum(classTag3,
                                                        Registry2.withTag(2,
                                                                EncoderBuilder.forEnum(classTag2,
                                                                        AtProtobuf.builder().tag(1).build())))))))
        );
    }

    @Override
    public final void encode(Object kex, Object context) {
        if (kex == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
