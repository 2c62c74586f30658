/*
 * A singleton Firebase ObjectEncoder whose static block builds one nested descriptor and passes it
 * to Registry2.RegistryInit when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class WrapperTypeRegistrar implements ObjectEncoder {
    public static final WrapperTypeRegistrar INSTANCE = new WrapperTypeRegistrar();

    static {
        // The descriptor is built from the inside out. The innermost Protobuf annotation carries
        // tag 1, and it is then wrapped with numbers 2, 3, 4 and 5 in turn, each time paired with
        // Protobuf.class.
        Registry2.RegistryInit(EncoderBuilder.withClass(Protobuf.class, EncoderBuilder.withNumber(5, EncoderBuilder.withClass(Protobuf.class, EncoderBuilder.withNumber(4, EncoderBuilder.withClass(Protobuf.class, EncoderBuilder.withNumber(3, EncoderBuilder.withClass(Protobuf.class, EncoderBuilder.withNumber(2, EncoderBuilder.withClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
