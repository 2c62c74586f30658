/*
 * Encoder whose encode fails on every call, plus a static block that registers a Protobuf property
 * with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class UnitEncoder implements ObjectEncoder {

    public static final UnitEncoder instance =
            new UnitEncoder();

    // Values of this type are never encoded; every call fails.
    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            ObjectEncoderContext encCtx = (ObjectEncoderContext) ctx;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, when the class is first initialized, passing a Protobuf annotation built with
        // tag 1 to EncoderRegistry.register.
        EncoderRegistry.register(EncoderBuilder.property(
                Protobuf.class,
                AtProtobuf.builder().tag(1).build()));
    }
}
