/*
 * Exposes one shared encoder instance. Loading the class passes Registry.RegistryInit a descriptor
 * chain: EncoderBuilder.forClass over the Protobuf annotation type, wrapped by Registry.tagged for
 * tags 7 down to 2, around an AtProtobuf descriptor with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoTypeMapConfig implements ObjectEncoder {
    public static final ProtoTypeMapConfig INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfig();
        Registry.RegistryInit(EncoderBuilder.forClass(Protobuf.class,
                Registry.tagged(7, EncoderBuilder.forClass(Protobuf.class,
                Registry.tagged(6, EncoderBuilder.forClass(Protobuf.class,
                Registry.tagged(5, EncoderBuilder.forClass(Protobuf.class,
                Registry.tagged(4, EncoderBuilder.forClass(Protobuf.class,
                Registry.tagged(3, EncoderBuilder.forClass(Protobuf.class,
                Registry.tagged(2, EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object encodingContext) {
        // A null obj ends in a NullPointerException from throw null; any other obj ends in a
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encodingContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
