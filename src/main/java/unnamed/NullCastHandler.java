/*
 * Gives an ObjectEncoder whose encode never writes output. A null value ends in a
 * NullPointerException from throw null, and any other value ends in a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullCastHandler implements ObjectEncoder {
    public static final NullCastHandler INSTANCE = new NullCastHandler();

    @Override
    public final void encode(Object object, Object object2) {
        if (object == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // On class load, builds a Protobuf tag-1 descriptor, wraps it with withIndex 2 and then 3,
        // and passes the result to Registry2.RegistryInit.
        Registry2.RegistryInit(EncoderBuilder.forClass(Protobuf.class, Registry2.withIndex(3, EncoderBuilder.forClass(Protobuf.class, Registry2.withIndex(2, EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }
}
