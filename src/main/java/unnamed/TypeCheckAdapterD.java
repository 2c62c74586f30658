/*
 * Firebase ObjectEncoder singleton whose static block passes Registry2.RegistryInit a nested
 * Protobuf descriptor chain: tag 3 is innermost, wrapped by Registry2.layer calls with 4 and then
 * 5.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

// Encoding always fails: a null value throws NullPointerException, any other value ClassCastException.
public final class TypeCheckAdapterD implements ObjectEncoder {

    /**
     * Created before the static block runs, since static initializers run in textual order.
     */
    public static final TypeCheckAdapterD INSTANCE = new TypeCheckAdapterD();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(Protobuf.class, Registry2.layer(5, EncoderBuilder.build(Protobuf.class, Registry2.layer(4, EncoderBuilder.build(Protobuf.class, AtProtobuf.builder().tag(3).build()))))));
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
