/*
 * Singleton ObjectEncoder whose useful work happens at class load, when it registers one
 * EncoderBuilder chain with Registry2. encode always throws: a NullPointerException for a null
 * object and a ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoNestedRegistrar implements ObjectEncoder {
    public static final ProtoNestedRegistrar INSTANCE = new ProtoNestedRegistrar();

    static {
        Class<Protobuf> annotatedClass = Protobuf.class;
        Class<Protobuf> annotatedClass1 = Protobuf.class;
        Class<Protobuf> annotatedClass2 = Protobuf.class;
        // The chain is built from the inside out. A Protobuf annotation with tag 1 is wrapped,
        // then tagged 2, 3 and 4 in turn, and each wrap uses Protobuf.class. That gives four
        // nested levels, with tag 4 outermost.
        Registry2.register(EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(4, EncoderBuilder.wrap(annotatedClass2, EncoderBuilder.tagged(3, EncoderBuilder.wrap(annotatedClass1, EncoderBuilder.tagged(2, EncoderBuilder.wrap(annotatedClass, AtProtobuf.builder().tag(1).build()))))))));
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
