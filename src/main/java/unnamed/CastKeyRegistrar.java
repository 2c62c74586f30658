/*
 * Loading the class registers with Registry2 a descriptor built with ofType: index 2 around a
 * Protobuf annotation with tag 1. The encoder itself never encodes anything.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastKeyRegistrar implements ObjectEncoder {
    public static final CastKeyRegistrar INSTANCE = new CastKeyRegistrar();

    static {
        Registry2.register(EncoderBuilder.ofType(Protobuf.class, Registry2.withIndex(2,
                EncoderBuilder.ofType(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally: a null obj ends in a NullPointerException from throw
        // null, and any other obj ends in ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
