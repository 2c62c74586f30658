/*
 * Loading the class registers with Registry2 a descriptor nested three levels deep, index 3 around
 * index 2 around a Protobuf annotation with tag 1, each level typed as Protobuf. The encoder
 * itself never encodes anything.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedNestedRegistrar3 implements ObjectEncoder {
    public static final AnnotatedNestedRegistrar3 INSTANCE = new AnnotatedNestedRegistrar3();

    static {
        Registry2.register(EncoderBuilder.withType(Protobuf.class, EncoderBuilder.withIndex(3,
                EncoderBuilder.withType(Protobuf.class, EncoderBuilder.withIndex(2,
                        EncoderBuilder.withType(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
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
