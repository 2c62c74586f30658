/*
 * ObjectEncoder singleton whose static block registers, through Registry2, a Protobuf descriptor
 * with tag 1 nested under 2. encode never returns normally: a null object throws
 * NullPointerException through throw null, and any other object throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingAdapter2 implements ObjectEncoder {
    public static final ThrowingAdapter2 INSTANCE = new ThrowingAdapter2();

    static {
        Registry2.RegistryInit(EncoderBuilder.bind(Protobuf.class, EncoderBuilder.nest(2, EncoderBuilder.bind(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
