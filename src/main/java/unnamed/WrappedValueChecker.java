/*
 * Singleton ObjectEncoder whose static block registers annotated descriptors nested under protobuf
 * tags 3, 2 and 1. encode never finishes normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class WrappedValueChecker implements ObjectEncoder {
    public static final WrappedValueChecker INSTANCE = new WrappedValueChecker();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // Tag 1 sits innermost, inside tag 2, inside tag 3.
        Registry.RegistryInit(Builders.ofAnnotated(cls, Builders.nestAnnotated(3, Builders.ofAnnotated(cls, Builders.nestAnnotated(2, Builders.ofAnnotated(cls, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value ends in NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
