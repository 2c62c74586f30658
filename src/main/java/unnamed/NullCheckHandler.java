/*
 * ObjectEncoder singleton whose encode never writes output; initializing the class also hands
 * Registry2 a descriptor for the Protobuf annotation with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullCheckHandler implements ObjectEncoder {
    public static final NullCheckHandler INSTANCE = new NullCheckHandler();

    static {
        // Runs once when the class is initialized, after INSTANCE has been created, because static
        // initializers run in textual order.
        Registry2.RegistryInit(EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws: a null value fails with NullPointerException, anything else with ClassCastException
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
