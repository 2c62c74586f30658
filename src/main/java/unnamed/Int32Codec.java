/*
 * Singleton protobuf object encoder. Its static block registers a builder entry for the `Protobuf`
 * annotation with tag 1, nested inside a registry entry tagged 2.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Int32Codec implements ObjectEncoder {
    /**
     * Shared stateless instance; callers use it instead of constructing new ones.
     */
    public static final Int32Codec INSTANCE = new Int32Codec();

    static {
        Registry.build(Builders.entry(Protobuf.class, Registry.tagged(2, Builders.entry(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
