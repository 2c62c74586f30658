/*
 * Singleton ObjectEncoder. Its class initializer binds a Protobuf annotation with tag 1 through
 * TypeBindings.bindClass, tags that binding 2 and hands the result to BindingRegistry.finish. In
 * encode, a null input ends in a NullPointerException and anything else in a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageTypeEncoder implements ObjectEncoder {
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();

    static {
        Class<Protobuf> type = Protobuf.class;
        BindingRegistry.finish(TypeBindings.bindClass(Protobuf.class, TypeBindings.tagged(2, TypeBindings.bindClass(type, AtProtobuf.builder().tag(1).build()))));
    }

    // Encoding this type always fails.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
