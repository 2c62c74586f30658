/*
 * Provides a singleton ObjectEncoder whose class initializer registers, through Registry2, a
 * binding built from protobuf tag 1 wrapped with index 2.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class KeyRegistrar implements ObjectEncoder {
    public static final KeyRegistrar INSTANCE = new KeyRegistrar();

    static {
        // Runs during class initialization, right after INSTANCE is created, so other code that
        // reaches INSTANCE sees the registration already done.
        Registry2.register(EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withIndex(2, EncoderBuilder.bind(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
