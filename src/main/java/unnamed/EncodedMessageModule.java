/*
 * Exposes one shared ObjectEncoder INSTANCE. When the class loads, it registers a descriptor that
 * EncoderBuilder builds by nesting Protobuf property entries tagged 1 through 9.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class EncodedMessageModule implements ObjectEncoder {

    public static final EncodedMessageModule INSTANCE;

    static {

        // INSTANCE is assigned before the registration call, so the object already exists when
        // RegistryInit.register runs.
        INSTANCE = new EncodedMessageModule();
        // The descriptor is built from the inside out. AtProtobuf builds tag 1, and each enclosing
        // tag and property pair wraps the previous result, so tag 9 ends up outermost.
        RegistryInit.register(EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(9,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(8,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(7,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(6,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(5,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(4,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(3,EncoderBuilder.property(Protobuf.class,EncoderBuilder.tag(2,EncoderBuilder.property(Protobuf.class,AtProtobuf.builder().tag(1).build()))))))))))))))))));
    }

    @Override
    public final void encode(Object instance, Object context) {
        if(instance == null) {
            var encoder = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
