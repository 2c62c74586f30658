/*
 * A single shared Firebase ObjectEncoder whose class initializer hands Registry.RegistryInit a
 * nested chain of Protobuf annotations, while its encode method can never complete normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistry3 implements ObjectEncoder {
    public static final TypeRegistry3 INSTANCE = new TypeRegistry3();

    static {
        // The chain nests six levels: AtProtobuf's tag 1 annotation is innermost, and
        // Builders.field wraps each level outward with tags 2 through 6.
        Registry.RegistryInit(Builders.type(Protobuf.class, Builders.field(6, Builders.type(Protobuf.class, Builders.field(5, Builders.type(Protobuf.class, Builders.field(4, Builders.type(Protobuf.class, Builders.field(3, Builders.type(Protobuf.class, Builders.field(2, Builders.type(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))));
    }

    // Always throws; a non-null target is rejected as the wrong type.
    @Override
    public final void encode(Object obj, Object obj2) {
        // A null target throws NullPointerException through throw null, but obj2 is cast first, so
        // an obj2 that is not a context fails with ClassCastException before that.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
