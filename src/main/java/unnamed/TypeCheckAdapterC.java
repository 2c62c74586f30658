/*
 * Firebase ObjectEncoder singleton whose static block passes Registry2.RegistryInit a single
 * Protobuf descriptor with tag 1, built through EncoderBuilder.build.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

// Encoding always fails: a null value throws NullPointerException, any other value ClassCastException.
public final class TypeCheckAdapterC implements ObjectEncoder {

    /**
     * Created before the static block runs, since static initializers run in textual order.
     */
    public static final TypeCheckAdapterC INSTANCE = new TypeCheckAdapterC();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
