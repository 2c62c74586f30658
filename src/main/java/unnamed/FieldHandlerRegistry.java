/*
 * ObjectEncoder singleton whose static block, at class load, passes Registry.RegistryInit a chain
 * of Protobuf annotations built from tags 3, 2 and 1, each wrapped by bindNested. encode raises
 * ClassCastException for any non-null object.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FieldHandlerRegistry implements ObjectEncoder {
    public static final FieldHandlerRegistry INSTANCE = new FieldHandlerRegistry();

    static {
        Registry.RegistryInit(Builders.bindNested(Protobuf.class, Registry.withTag(3, Builders.bindNested(Protobuf.class, Registry.withTag(2, Builders.bindNested(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext argument = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
