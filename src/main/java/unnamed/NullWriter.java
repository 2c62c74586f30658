/*
 * Singleton ObjectEncoder whose class initialization registers a nested Protobuf tag chain of tags
 * 1, 2 and 3 through Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullWriter implements ObjectEncoder {
    public static final NullWriter INSTANCE;

    static {
        NullWriter nullWriter = new NullWriter();
        INSTANCE = nullWriter;
        Class<Protobuf> clazz = Protobuf.class;
        // Runs once, after INSTANCE is assigned; the tag-1 annotation is built first, then wrapped
        // by withTag(2, …) and withTag(3, …) in that order.
        Registry2.RegistryInit(EncoderBuilder.forType(Protobuf.class, Registry2.withTag(3, EncoderBuilder.forType(clazz, Registry2.withTag(2, EncoderBuilder.forType(clazz, AtProtobuf.builder().tag(1).build()))))));
    }

    // Never encodes: a null value ends in a NullPointerException, any other value in a ClassCastException.
    @Override
    public final void encode(Object o, Object object2) {
        if (o == null) {
            ObjectEncoderContext context = (ObjectEncoderContext)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
