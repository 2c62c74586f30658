/*
 * Registers a nested tag setup with Registry at class load, the same shape as
 * NestedAnnotatedTagEncoder but built with bindEncoder and withTag instead of the message
 * variants.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedTagEncoder implements ObjectEncoder {
    /**
     * Created before the static registration runs, because static initializers run in the order
     * they appear.
     */
    public static final NestedTagEncoder instance = new NestedTagEncoder();

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Class<Protobuf> innerClass = Protobuf.class;
        // Tag 3 is outermost, then 2, then the AtProtobuf with tag 1. This runs once, at class
        // initialization.
        Registry.RegistryInit(EncoderBuilder.bindEncoder(Protobuf.class, EncoderBuilder.withTag(3, EncoderBuilder.bindEncoder(innerClass, EncoderBuilder.withTag(2, EncoderBuilder.bindEncoder(cls, AtProtobuf.builder().tag(1).build()))))));
    }
}
