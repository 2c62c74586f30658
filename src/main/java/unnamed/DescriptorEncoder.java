/*
 * Singleton encoder whose class initialization also passes a Protobuf-typed builder with tag 1 to
 * Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class DescriptorEncoder implements ObjectEncoder {
    public static final DescriptorEncoder instance;
    
    static {
        DescriptorEncoder encoder = new DescriptorEncoder();
        instance = encoder;
        Class type = Protobuf.class;
        Registry2.RegistryInit(EncoderBuilder.forType(Protobuf.class,
                EncoderBuilder.withArity(2, EncoderBuilder.forType(type, AtProtobuf.builder().tag(1).build()))));
    }
    
    @Override
    public final void encode(Object value, Object context) {
        // encode never completes. A null value reaches throw null, which raises
        // NullPointerException, and any other value raises ClassCastException.
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
