/*
 * ObjectEncoder singleton. Loading the class runs a static block that passes
 * EncoderRegistry.register a value built by nesting FieldAnnotations calls around a Protobuf
 * annotation, tagging the layers 1, 2 and 3 from the inside out.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ConsumerRegistrar implements ObjectEncoder {
    public static final ConsumerRegistrar INSTANCE = new ConsumerRegistrar();

    static {
        EncoderRegistry.register(FieldAnnotations.annotate(Protobuf.class, FieldAnnotations.tagged(3, FieldAnnotations.annotate(Protobuf.class, FieldAnnotations.tagged(2, FieldAnnotations.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    // Every call ends in an exception.
    @Override
    public final void encode(Object message, Object encodingContext) {
        // A null message reaches throw null, which the JVM raises as a NullPointerException. The
        // context cast comes first, so a context of another type fails with ClassCastException
        // instead. A non-null message throws ClassCastException directly.
        if (message == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) encodingContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
