/*
 * ObjectEncoder singleton. Its class initializer registers a nested protobuf field description,
 * and its encode never writes anything to the sink.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingHandler implements ObjectEncoder {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    // Registers the nested field chain (tags 2 to 5) for ProtoMessage.
    static {
        Class<Protobuf> first = Protobuf.class;
        Class<Protobuf> second = Protobuf.class;
        Class<Protobuf> third = Protobuf.class;
        Class<Protobuf> fourth = Protobuf.class;
        // The innermost descriptor is built with tag 1 and wrapped outward at tags 2, 3, 4 and 5,
        // each level paired with Protobuf.class. Registration happens once, when the class is
        // initialized.
        Registry2.register(EncoderBuilder.withField(Protobuf.class,
                EncoderBuilder.atTag(5, EncoderBuilder.withField(fourth, EncoderBuilder.atTag(4, EncoderBuilder.withField(third,
                        EncoderBuilder.atTag(3, EncoderBuilder.withField(second, EncoderBuilder.atTag(2,
                                EncoderBuilder.withField(first, AtProtobuf.builder().tag(1).build()))))))))));
    }

    @Override
    public final void encode(Object value, Object sink) {
        // A null value ends in a NullPointerException from throw null, and every other value
        // throws ClassCastException, so each call ends in an exception.
        if (value == null) {
            ObjectEncoderContext encoderSink = (ObjectEncoderContext) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
