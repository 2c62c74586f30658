/*
 * Singleton ObjectEncoder whose static initializer builds five nested Protobuf-keyed maps, tagged
 * from 5 on the outside down to an AtProtobuf with tag 1 on the inside. The result is passed to
 * Registry.RegistryInit when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NoOpEncoder implements ObjectEncoder {
    public static final NoOpEncoder INSTANCE;

    static {
        INSTANCE = new NoOpEncoder();

        // Each tagged level wraps the next one in, so the order of the tags follows the nesting
        // from outer to inner.
        Registry.RegistryInit(Builders.typedMapOf(Protobuf.class,
            Builders.tagged(5, Builders.typedMapOf(Protobuf.class,
                Builders.tagged(4, Builders.typedMapOf(Protobuf.class,
                    Builders.tagged(3, Builders.typedMapOf(Protobuf.class,
                        Builders.tagged(2, Builders.typedMapOf(Protobuf.class,
                            AtProtobuf.builder().tag(1).build()
                        ))
                    ))
                ))
            ))
        ));
    }

    @Override
    public final void encode(Object obj, Object encoder) {
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
