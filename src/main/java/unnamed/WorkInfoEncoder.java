/*
 * A shared encoder instance whose class loading passes a property carrying protobuf tag 1 to
 * Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder whose static block registers an Annotated map at class load. Its encode always throws.
 */
public final class WorkInfoEncoder implements ObjectEncoder {
    public static final WorkInfoEncoder INSTANCE = new WorkInfoEncoder();

    static {
        Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            // throw null raises a NullPointerException for a null object, and any non-null object
            // gets a ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
