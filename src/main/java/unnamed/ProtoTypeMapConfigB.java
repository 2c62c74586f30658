/*
 * Exposes one shared encoder instance. Loading the class passes Registry.RegistryInit a descriptor
 * chain: EncoderBuilder.forType over the Protobuf annotation type, wrapped by
 * EncoderBuilder.withTag for tags 8 down to 2, around an AtProtobuf descriptor with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoTypeMapConfigB implements ObjectEncoder {
    public static final ProtoTypeMapConfigB INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfigB();
        Registry.RegistryInit(EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(8, EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(7, EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(6, EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(5, EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(4, EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(3, EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withTag(2, EncoderBuilder.forType(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        // A null obj ends in a NullPointerException from throw null; any other obj ends in a
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
