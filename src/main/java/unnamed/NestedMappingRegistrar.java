/*
 * Same shape as MappingRegistrar with one level more: class initialization passes a four-level
 * nested builder chain to Registry2.RegistryInit, and encode never produces output.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedMappingRegistrar implements ObjectEncoder {
    public static final NestedMappingRegistrar INSTANCE = new NestedMappingRegistrar();

    static {
        // Built innermost out: an AtProtobuf tagged 1, then layers tagged 2, 3 and 4, each inside
        // a Protobuf wrap; the call happens once at class initialization.
        Registry2.RegistryInit(EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(4, EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(3, EncoderBuilder.wrap(Protobuf.class, EncoderBuilder.tagged(2, EncoderBuilder.wrap(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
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
