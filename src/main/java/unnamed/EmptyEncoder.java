/*
 * Singleton encoder whose encode never completes normally. Class initialization also builds a
 * Protobuf property with tag 1, pairs it with Protobuf.class through Builders.of and hands the
 * pair to Registry2.register.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class EmptyEncoder implements ObjectEncoder {
    public static final EmptyEncoder INSTANCE;

    // Always throws: a null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public void encode(final Object object, final Object context) {
        if (object == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        EmptyEncoder instance = new EmptyEncoder();
        INSTANCE = instance;
        // This runs once, on first class initialization, after INSTANCE has already been assigned.
        Registry2.register(Builders.of(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }
}
