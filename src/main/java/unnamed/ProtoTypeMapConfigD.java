/*
 * Exposes one shared encoder instance. Loading the class passes Registry.RegistryInit an
 * EncoderBuilder.forClass chain over Protobuf with one Registry.tagged wrapper for tag 2, around
 * an AtProtobuf descriptor with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoTypeMapConfigD implements ObjectEncoder {
    public static final ProtoTypeMapConfigD INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfigD();
        Registry.RegistryInit(EncoderBuilder.forClass(Protobuf.class, Registry.tagged(2, EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object encodingContext) {
        // A null obj throws NullPointerException; any other obj throws ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encodingContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
