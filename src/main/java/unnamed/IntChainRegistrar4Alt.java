/*
 * Registers the same four-level chain as IntChainRegistrar4 when its static initializer runs, so
 * each class that initializes adds its own registration. encode always throws, just as in the
 * other registrars.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class IntChainRegistrar4Alt implements ObjectEncoder {
    public static final IntChainRegistrar4Alt INSTANCE = new IntChainRegistrar4Alt();

    static {
        Class<Protobuf> firstType = Protobuf.class;
        Class<Protobuf> secondType = Protobuf.class;
        Class<Protobuf> thirdType = Protobuf.class;
        // Innermost is the tag-1 annotation, wrapped by tagged 2, 3 and then 4.
        Registry2.register(EncoderBuilder.bind(Protobuf.class, Registry2.tagged(4, EncoderBuilder.bind(thirdType, Registry2.tagged(3, EncoderBuilder.bind(secondType, Registry2.tagged(2, EncoderBuilder.bind(firstType, AtProtobuf.builder().tag(1).build()))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
