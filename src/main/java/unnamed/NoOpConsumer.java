/*
 * Singleton ObjectEncoder whose class initializer registers a nested chain of protobuf encoder
 * builders at priorities 3 and 2, wrapped around a tag-1 descriptor.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NoOpConsumer implements ObjectEncoder {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(Protobuf.class, Registry2.withPriority(3,
                EncoderBuilder.build(Protobuf.class, Registry2.withPriority(2,
                        EncoderBuilder.build(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally. For a null object, throw null raises
        // NullPointerException, and any other object raises ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
