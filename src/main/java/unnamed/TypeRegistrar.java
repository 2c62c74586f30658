/*
 * An encoder whose class initialization registers a nested Protobuf descriptor through
 * RegistryInit: a tag 1 entry, wrapped and given index 2, then wrapped again and given index 3.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistrar implements ObjectEncoder {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        Class<Protobuf> type = Protobuf.class;
        Class<Protobuf> type2 = Protobuf.class;
        RegistryInit.register(TypeChains.wrap(Protobuf.class, TypeChains.withIndex(3,
                TypeChains.wrap(type2, TypeChains.withIndex(2, TypeChains.wrap(type, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object passed, Object scope) {
        // encode never completes: null ends in a NullPointerException from throw null, and any
        // other value ends in a ClassCastException.
        if (passed == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) scope;
            throw null;
        }
        throw new ClassCastException();
    }
}
