/*
 * Encoder singleton whose static block builds a tag 1 Protobuf annotation, passes it with 2 to
 * Registry2.listOf, wraps the result and hands it to Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Int32Adapter implements ObjectEncoder {
    public static final Int32Adapter INSTANCE = new Int32Adapter();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(Protobuf.class, Registry2.listOf(2, EncoderBuilder.build(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never completes normally: throw null raises NullPointerException for a null
        // value, and any other value throws ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
