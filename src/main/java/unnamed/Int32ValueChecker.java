/*
 * Singleton ObjectEncoder whose static block registers cast-key descriptors nested under protobuf
 * tags 3, 2 and 1. encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Int32ValueChecker implements ObjectEncoder {
    public static final Int32ValueChecker INSTANCE = new Int32ValueChecker();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // The innermost descriptor holds tag 1, which is wrapped by tag 2 and then by tag 3.
        Registry.RegistryInit(Builders.ofCastKey(cls, Registry.nestCastKey(3, Builders.ofCastKey(cls, Registry.nestCastKey(2, Builders.ofCastKey(cls, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException through throw null; every other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
