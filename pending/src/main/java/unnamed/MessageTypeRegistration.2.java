package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageTypeRegistration implements FieldEncoder {
    public static final MessageTypeRegistration INSTANCE = new MessageTypeRegistration();

    @Override
    public final void encode(Object object, Object obj) {
        if (object == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        Registry.RegistryInit(EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(6, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(5, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(4, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(3, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(2, EncoderBuilder.linkClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))));
    }
}
