/*
 * An ObjectEncoder singleton whose class initializer builds a nested chain of EncoderBuilder
 * bindings over the Protobuf annotation type and passes it to Registry2.RegistryInit. The
 * innermost binding holds a Protobuf annotation built with tag 1, and each withId step wraps the
 * binding built inside it.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeBinderRegistry implements ObjectEncoder {
    public static final TypeBinderRegistry INSTANCE = new TypeBinderRegistry();

    static {
        Class<Protobuf> innerType = Protobuf.class;
        Class<Protobuf> middleType = Protobuf.class;
        Class<Protobuf> outerType = Protobuf.class;
        // nests the bindings for EncodedMessage under ids 2 to 4 and registers the result
        Registry2.RegistryInit(
                EncoderBuilder.bind(Protobuf.class,
                        EncoderBuilder.withId(4,
                                EncoderBuilder.bind(outerType,
                                        EncoderBuilder.withId(3,
                                                EncoderBuilder.bind(middleType,
                                                        EncoderBuilder.withId(2,
                                                                EncoderBuilder.bind(innerType, AtProtobuf.builder().tag(1).build()))))))));
    }

    /**
     * encode has no normal return: a null value raises NullPointerException through throw null,
     * and any other value raises ClassCastException.
     */
    @Override
    public final void encode(Object value, Object options) {
        if (value == null) {
            ObjectEncoderContext encContext = (ObjectEncoderContext) options;
            throw null;
        }
        throw new ClassCastException();
    }
}
