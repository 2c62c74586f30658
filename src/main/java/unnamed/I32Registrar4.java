/*
 * An encoder whose class initialization registers a Protobuf property with tag 1 through
 * RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class I32Registrar4 implements ObjectEncoder {
    public static final I32Registrar4 INSTANCE = new I32Registrar4();

    static {
        RegistryInit.register(EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    @Override
    public final void encode(Object passed, Object context) {
        // encode never returns normally: null throws a NullPointerException through throw null,
        // and any other value throws a ClassCastException.
        if (passed == null) {
            ObjectEncoderContext ec = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
