/*
 * Singleton ObjectEncoder whose static initializer builds a nested map of Protobuf annotations and
 * passes it to Registry2.RegistryInit; encode accepts no input and throws in every case.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeAdapterRegistrar implements ObjectEncoder {
    
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();
    
    static {
        Class<Protobuf> type = Protobuf.class;
        Class<Protobuf> type2 = Protobuf.class;
        // The innermost annotation carries tag 1, and each enclosing FieldMaps.tagged call wraps
        // it under tag 2, then tag 3.
        Registry2.RegistryInit(FieldMaps.of(Protobuf.class, FieldMaps.tagged(3, FieldMaps.of(type2, FieldMaps.tagged(2, FieldMaps.of(type, AtProtobuf.builder().tag(1).build()))))));
    }
    
    // No value can ever be encoded here: null fails on the context, anything else is the wrong type.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
