/*
 * ObjectEncoder singleton whose static initializer registers, through Registry, nested Protobuf
 * annotation builders carrying tags 5 down to 1. encode does no encoding: a null first argument
 * raises NullPointerException, and any other argument a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistry implements ObjectEncoder {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    public TypeRegistry() {}

    @Override
    public final void encode(Object arg1, Object arg2) {
        if (arg1 == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) arg2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Protobuf> errType = Protobuf.class;
        // Tag 1 comes from AtProtobuf, and each outer Builders.of call wraps the previous result
        // with the next tag, up to 5.
        Registry.register(Builders.of(errType, Registry.withTag(5,
                Builders.of(errType, Registry.withTag(4,
                        Builders.of(errType, Registry.withTag(3,
                                Builders.of(errType, Registry.withTag(2,
                                        Builders.of(errType, AtProtobuf.builder().tag(1).build()))))))))));
    }
}
