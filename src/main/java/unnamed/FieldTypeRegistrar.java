/*
 * Provides one shared ObjectEncoder. When the class loads, it hands Registry2.RegistryInit an
 * encoder chain built from EncoderBuilder.forClass over Protobuf.class, with tags 1 to 4 nested
 * inside each other.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FieldTypeRegistrar implements ObjectEncoder {

    public static final FieldTypeRegistrar INSTANCE;

    static {
        FieldTypeRegistrar fieldTypeRegistrar = new FieldTypeRegistrar();
        // INSTANCE is assigned before the registration call below, so it is already non-null if
        // that call reaches it.
        INSTANCE = fieldTypeRegistrar;

        // All three locals hold the same Protobuf.class value.
        Class<Protobuf> classTag2 = Protobuf.class;
        Class<Protobuf> classTag3 = Protobuf.class;
        Class<Protobuf> classTag4 = Protobuf.class;


        // Arguments run innermost first: the tag 1 AtProtobuf descriptor is built, then wrapped by
        // forClass and EncoderBuilder.withTag for tags 2, 3 and 4 in turn.
        Registry2.RegistryInit(
                EncoderBuilder.forClass(Protobuf.class,
                        EncoderBuilder.withTag(4,
                                EncoderBuilder.forClass(classTag4,
                                        EncoderBuilder.withTag(3,
                                                EncoderBuilder.forClass(classTag3,
                                                        EncoderBuilder.withTag(2,
                                                                EncoderBuilder.forClass(classTag2,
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
