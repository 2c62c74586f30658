/*
 * Registers an encoder setup with Registry when the class loads. That setup is a Protobuf
 * annotation with tag 1, wrapped by message-encoder bindings with tag values 2 and then 3.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedAnnotatedTagEncoder implements ObjectEncoder {
    /**
     * The shared instance is created before the static block runs, because static initializers run
     * in the order they appear.
     */
    public static final NestedAnnotatedTagEncoder instance = new NestedAnnotatedTagEncoder();

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext messageEncodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Class<Protobuf> innerClass = Protobuf.class;
        // The nesting runs from tag value 3 on the outside, through 2, to tag 1 innermost. It is
        // registered once, when the class is initialized.
        Registry.RegistryInit(EncoderBuilder.bindMessageEncoder(Protobuf.class, EncoderBuilder.withTagValue(3, EncoderBuilder.bindMessageEncoder(innerClass, EncoderBuilder.withTagValue(2, EncoderBuilder.bindMessageEncoder(cls, AtProtobuf.builder().tag(1).build()))))));
    }
}
