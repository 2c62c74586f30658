/*
 * Registers with Registry at class load a Protobuf tag setup two levels deep: tag 2 bound over an
 * AtProtobuf with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TagEncoder implements ObjectEncoder {
    /**
     * Created before the static registration runs, because static initializers run in the order
     * they appear.
     */
    public static final TagEncoder instance = new TagEncoder();

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Registry.RegistryInit(EncoderBuilder.bindEncoder(Protobuf.class, EncoderBuilder.withTag(2, EncoderBuilder.bindEncoder(cls, AtProtobuf.builder().tag(1).build()))));
    }
}
