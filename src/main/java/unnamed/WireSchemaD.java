/*
 * Singleton protobuf ObjectEncoder. Its class initializer passes Tags.register a Protobuf
 * descriptor built with Descriptors.annotatedTag, wrapping Tags.tagged at 2 around an annotation
 * built with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class WireSchemaD implements ObjectEncoder {
    public static final WireSchemaD INSTANCE = new WireSchemaD();

    static {
        Tags.register(Descriptors.annotatedTag(Protobuf.class,
                Tags.tagged(2, Descriptors.annotatedTag(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    // Accepts no value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast runs before the throw, so a null value with a context of another type ends
            // in ClassCastException here.
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
