/*
 * A singleton Firebase ObjectEncoder. Its static initializer builds a chain of Protobuf field
 * annotations tagged 1 through 9 and passes it to Registry2.RegistryInit. encode never writes
 * output: a null first argument reaches throw null, which raises NullPointerException, and any
 * other value raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistry implements ObjectEncoder {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The chain is built from the inside out. Tag 1 is made first, then each withId and bind
        // pair wraps the previous result, ending at tag 9.
        Registry2.RegistryInit(EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(9, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(8, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(7, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(6, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(5, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(4, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(3, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.withId(2, EncoderBuilder.bind(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))))))));
    }
}
