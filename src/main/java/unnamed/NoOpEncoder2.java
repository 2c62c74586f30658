/*
 * Registers a protobuf field description when the class loads and provides an encoder whose encode
 * always throws.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NoOpEncoder2 implements ObjectEncoder {
    public static final NoOpEncoder2 INSTANCE = new NoOpEncoder2();

    static {
        // Nests a property with protobuf tag 1 under tag 2 and passes it to
        // Registry2.RegistryInit.
        Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(2, EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object CustomObjectEncoder2) {
        // A null object ends in throw null, a NullPointerException; any other object gets
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) CustomObjectEncoder2;
            throw null;
        }
        throw new ClassCastException();
    }
}
