/*
 * Singleton ObjectEncoder whose static block registers a chain of descriptors nested under
 * protobuf tags 3, 2 and 1. encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class EnumValueChecker implements ObjectEncoder {
    public static final EnumValueChecker INSTANCE = new EnumValueChecker();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // The innermost descriptor carries tag 1, which is nested under 2, which is nested under
        // 3.
        Registry.RegistryInit(Builders.ofEncodedMessage(cls, Builders.nestEncodedMessage(3, Builders.ofEncodedMessage(cls, Builders.nestEncodedMessage(2, Builders.ofEncodedMessage(cls, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
