/*
 * ObjectEncoder singleton whose static block passes a Protobuf annotation with tag 1 to
 * Registry.RegistryInit when the class loads. encode raises ClassCastException for any non-null
 * object it is given.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassCastingRegistry implements ObjectEncoder {
    public static final ClassCastingRegistry INSTANCE = new ClassCastingRegistry();

    static {
        Registry.RegistryInit(Builders.of(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
