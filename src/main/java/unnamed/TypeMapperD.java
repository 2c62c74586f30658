/*
 * Firebase protobuf ObjectEncoder used through its single INSTANCE, whose class setup registers a
 * deeply nested encoder descriptor through Registry.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeMapperD implements ObjectEncoder {
    public static final TypeMapperD INSTANCE = new TypeMapperD();

    static {
        // The innermost forType carries a Protobuf annotation with tag 1. Each outer layer wraps
        // it with Registry.keyed, counting up from 2 to 9, so the outermost key is 9.
        Registry.RegistryInit(EncoderBuilder.forType(Protobuf.class, Registry.keyed(9, EncoderBuilder.forType(Protobuf.class, Registry.keyed(8, EncoderBuilder.forType(Protobuf.class, Registry.keyed(7, EncoderBuilder.forType(Protobuf.class, Registry.keyed(6, EncoderBuilder.forType(Protobuf.class, Registry.keyed(5, EncoderBuilder.forType(Protobuf.class, Registry.keyed(4, EncoderBuilder.forType(Protobuf.class, Registry.keyed(3, EncoderBuilder.forType(Protobuf.class, Registry.keyed(2, EncoderBuilder.forType(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))))))));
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
