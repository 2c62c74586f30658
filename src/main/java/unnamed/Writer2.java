/*
 * Singleton Firebase ObjectEncoder whose class initialiser registers a Protobuf field descriptor.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Writer2 implements ObjectEncoder {
    public static final Writer2 INSTANCE = new Writer2();

    static {
        Class<Protobuf> g = Protobuf.class;
        // Runs once, when the class loads. AtProtobuf builds a Protobuf annotation with tag 1,
        // EncoderBuilder wraps it, Registry.of pairs the result with 2, and Registry.register
        // receives it.
        Registry.register(EncoderBuilder.build(g, Registry.of(2, EncoderBuilder.build(g, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext enc = (ObjectEncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
