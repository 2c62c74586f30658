/*
 * A singleton Firebase ObjectEncoder. Loading the class runs the static block, which passes a
 * descriptor built with a Protobuf annotation of tag 1 to Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassTypeRegistrar implements ObjectEncoder {
    public static final ClassTypeRegistrar INSTANCE = new ClassTypeRegistrar();

    static {
        Registry2.RegistryInit(EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
