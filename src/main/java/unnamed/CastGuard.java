package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Singleton whose a() never returns normally. Every call ends by throwing.
 */
public final class CastGuard implements ObjectEncoder {
    public static final CastGuard INSTANCE = new CastGuard();

    static {
        Class<Protobuf> cls = Protobuf.class;
        Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(2, EncoderBuilder.property(cls, AtProtobuf.builder().tag(1).build()))));
    }

    // only a null value with a matching context gets past the cast; it then fails as well
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
