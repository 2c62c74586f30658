/*
 * Singleton ObjectEncoder whose class loading registers, through Registry2.RegistryInit, a
 * three-level Protobuf descriptor built by EncoderBuilder.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSerializerRegistrar implements ObjectEncoder {
    public static final ThrowingSerializerRegistrar INSTANCE;

    static {
        ThrowingSerializerRegistrar throwingSerializerRegistrar = new ThrowingSerializerRegistrar();
        INSTANCE = throwingSerializerRegistrar;
        // Nesting runs outermost to innermost: tag 3 wraps tag 2, which wraps the AtProtobuf tag
        // 1; this runs once, when INSTANCE is first initialized.
        Registry2.RegistryInit(EncoderBuilder.forMessage(Protobuf.class, EncoderBuilder.ofTag(3, EncoderBuilder.forMessage(Protobuf.class, EncoderBuilder.ofTag(2, EncoderBuilder.forMessage(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // The context cast happens before the throw, so a wrong argument type fails with
            // ClassCastException instead.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
