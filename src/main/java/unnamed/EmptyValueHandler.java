/*
 * Singleton ObjectEncoder whose class initializer, run once on first use of the class, registers
 * through Registry2 a Protobuf property descriptor carrying field tag 1.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class EmptyValueHandler implements ObjectEncoder {
    public static final EmptyValueHandler INSTANCE = new EmptyValueHandler();

    static {
        // The descriptor is an AtProtobuf annotation with tag 1, wrapped by
        // EncoderBuilder.property under the Protobuf annotation type.
        Registry2.register(EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    @Override
    public final void encode(Object message, Object dataEncoderContext) {
        if (message == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) dataEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
