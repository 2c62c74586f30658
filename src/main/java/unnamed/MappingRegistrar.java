/*
 * Class initialization hands Registry2.RegistryInit a three-level nested builder chain, while
 * encode never produces output.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MappingRegistrar implements ObjectEncoder {
    public static final MappingRegistrar INSTANCE = new MappingRegistrar();

    static {
        // Built innermost out: an AtProtobuf tagged 1, then layers tagged 2 and 3, each inside a
        // Protobuf wrap; this runs once, when the class is first initialized.
        Registry2.RegistryInit(EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(3, EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(2, EncoderBuilder.wrap(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    // Encoding always fails: a null value throws NullPointerException, anything else ClassCastException
    @Override // unnamed.ObjectEncoder
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
