/*
 * Registers a protobuf encoding descriptor once, when the class loads, and exposes one shared
 * encoder instance whose encode method never completes normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastFailureHandler implements ObjectEncoder {

    public static final CastFailureHandler INSTANCE = new CastFailureHandler();

    static {
        Class<Protobuf> annotated = Protobuf.class;
        // Nests a Protobuf descriptor with tag 1 inside EncoderBuilder wrappers tagged 2 and then
        // 3, and passes the result to Registry2.init during class initialization.
        Registry2.init(
                EncoderBuilder.of(annotated,
                        EncoderBuilder.tagged(3,
                                EncoderBuilder.of(annotated,
                                        EncoderBuilder.tagged(2,
                                                EncoderBuilder.of(annotated,
                                                        AtProtobuf.builder().tag(1).build()
                                                )
                                        )
                                )
                        )
                )
        );
    }

    @Override
    public final void encode(Object value, Object target) {
        // A null value throws NullPointerException through throw null. Any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
