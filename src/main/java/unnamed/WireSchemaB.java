/*
 * Singleton protobuf ObjectEncoder. Its class initializer passes Tags.register a single Protobuf
 * descriptor wrapping an annotation built with tag 1, with no outer tagged layers.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class WireSchemaB implements ObjectEncoder {
    public static final WireSchemaB INSTANCE = new WireSchemaB();

    static {
        Tags.register(Descriptors.annotated(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    // Accepts no value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast runs first, so with a null value and a context of another type, a
            // ClassCastException replaces the NullPointerException.
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
