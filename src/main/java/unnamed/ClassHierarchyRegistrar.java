/*
 * Provides one shared ObjectEncoder whose class initializer hands Registry2.RegistryInit a chain
 * of protobuf property descriptors tagged 1 to 4, with tag 1 built innermost.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/** Encoder stub; encoding always throws. */
public final class ClassHierarchyRegistrar implements ObjectEncoder {
    public static final ClassHierarchyRegistrar INSTANCE = new ClassHierarchyRegistrar();

    static {
        Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(4, EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(3, EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(2, EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value reaches throw null, which raises a NullPointerException, but only after
        // context is cast, so a context of another type fails with ClassCastException first; a
        // non-null value gets ClassCastException directly.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
