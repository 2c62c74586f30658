/*
 * Singleton ObjectEncoder whose class initializer registers a Protobuf descriptor with Registry2,
 * built by EncoderBuilder as tag 1 wrapped in a tag 2 layer. encode never returns normally: throw
 * null raises a NullPointerException for a null object, and any other object gets a
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoFieldRegistrar implements ObjectEncoder {
    public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

    static {
        Class<Protobuf> annotatedClass = Protobuf.class;
        Registry2.register(EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(2, EncoderBuilder.wrap(annotatedClass, AtProtobuf.builder().tag(1).build()))));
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
