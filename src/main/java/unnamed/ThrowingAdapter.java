/*
 * Provides one shared ObjectEncoder instance. When the class loads, it passes
 * Registry2.RegistryInit a descriptor built with EncoderBuilder: tag 2 wrapping a Protobuf
 * annotation whose tag is 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingAdapter implements ObjectEncoder {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        Class<Protobuf> cls = Protobuf.class;
        Registry2.RegistryInit(EncoderBuilder.of(Protobuf.class, EncoderBuilder.tagged(2, EncoderBuilder.of(cls, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
