/*
 * Shared ObjectEncoder instance. Loading the class registers with EncoderRegistry an encoder entry
 * for the Protobuf annotation type: tag 2 wrapping a nested entry built from an AtProtobuf
 * descriptor with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ConverterRegistration implements ObjectEncoder {
    public static final ConverterRegistration INSTANCE = new ConverterRegistration();

    static {
        Class<Protobuf> payloadClass = Protobuf.class;
        EncoderRegistry.register(EncoderBuilder.forClass(Protobuf.class, EncoderBuilder.withTag(2, EncoderBuilder.forClass(payloadClass, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
