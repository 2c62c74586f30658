/*
 * Singleton ObjectEncoder whose class initializer passes Registry2.init a two-level EncoderBuilder
 * chain: tag 1 built with AtProtobuf, wrapped by withTag for tag 2.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoTypeRegistrarAlt implements ObjectEncoder {
    public static final ProtoTypeRegistrarAlt INSTANCE = new ProtoTypeRegistrarAlt();

    static {
        Registry2.init(EncoderBuilder.add(Protobuf.class, EncoderBuilder.withTag(2, EncoderBuilder.add(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
