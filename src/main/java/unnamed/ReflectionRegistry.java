/*
 * A single shared Firebase `ObjectEncoder` whose static initializer registers, with
 * `FieldRegistry`, a nested chain of `Protobuf` field markers.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ReflectionRegistry implements ObjectEncoder {
    /**
     * A shared instance, although the public constructor still allows others to be made.
     */
    public static final ReflectionRegistry INSTANCE = new ReflectionRegistry();

    // Registers a chain of field markers tagged 2 through 7.
    static {
        // The chain is built from the inside out. The innermost marker is an `AtProtobuf` with tag
        // 1, and each outer layer adds the next tag, up to 7 at the top.
        FieldRegistry.register(FieldChain.typed(Protobuf.class,
                FieldChain.tagged(7,
                FieldChain.typed(Protobuf.class,
                FieldChain.tagged(6,
                FieldChain.typed(Protobuf.class,
                FieldChain.tagged(5,
                FieldChain.typed(Protobuf.class,
                FieldChain.tagged(4,
                FieldChain.typed(Protobuf.class,
                FieldChain.tagged(3,
                FieldChain.typed(Protobuf.class,
                FieldChain.tagged(2,
                FieldChain.typed(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))));
    }

    public ReflectionRegistry() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
