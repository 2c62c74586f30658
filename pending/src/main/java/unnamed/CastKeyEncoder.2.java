package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encoder for CastKey. The static block passes an annotation map keyed by CastKey to Registry2
 * when the class loads.
 */
public final class CastKeyEncoder implements aP0 {
    public static final CastKeyEncoder INSTANCE = new CastKeyEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        // Both branches throw. A null value ends in NullPointerException from throw null, and any
        // other value ends in ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry2.RegistryInit(
                Builders.typedAnnotationMap(Protobuf.class, new Adapter2(1))
        );
    }
}
