/*
 * Singleton ObjectEncoder whose class initializer registers through Registry2 a nested Protobuf
 * property descriptor. An inner descriptor with tag 1 is wrapped by EncoderBuilder.withIndex at
 * index 2, and the result is wrapped once more as a Protobuf property.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedTypeHandler implements ObjectEncoder {

    public static final NestedTypeHandler INSTANCE = new NestedTypeHandler();

    static {
        Class<Protobuf> type = Protobuf.class;
        // Order matters: withIndex receives the finished tag-1 descriptor, and the outer property
        // call receives that indexed result.
        Registry2.register(EncoderBuilder.property(Protobuf.class,
                EncoderBuilder.withIndex(2, EncoderBuilder.property(type, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object dataEncoderContext) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) dataEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
