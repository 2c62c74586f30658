/*
 * Singleton ObjectEncoder whose static initializer builds a three-level nest of Protobuf-keyed
 * maps. The inner levels use indices 3 and 2, and the innermost holds an AtProtobuf with tag 1.
 * The result is handed to Registry.RegistryInit when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.HashMap;

public final class EmptyEncoder2 implements ObjectEncoder {
    public static final EmptyEncoder2 INSTANCE;

    static {
        INSTANCE = new EmptyEncoder2();

        // The nesting runs from the outer index 3 to the inner tag 1.
        HashMap<Class<?>, Object> map = Builders.mapOf(Protobuf.class,
            Registry.withIndex(3, Builders.mapOf(Protobuf.class,
                Registry.withIndex(2, Builders.mapOf(Protobuf.class,
                    AtProtobuf.builder().tag(1).build()
                ))
            ))
        );

        Registry.RegistryInit(map);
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
