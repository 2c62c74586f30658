/*
 * Stateless ObjectEncoder exposed as the single INSTANCE. Loading the class runs a static block
 * that registers, through Registry and EncoderBuilder, a Protobuf annotation built with tag 1 and
 * wrapped with tag 2.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FailingConsumer2 implements ObjectEncoder {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        Class<Protobuf> type = Protobuf.class;
        Registry.register(EncoderBuilder.bind(Protobuf.class, Registry.withTag(2, EncoderBuilder.bind(type, AtProtobuf.builder().tag(1).build()))));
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
