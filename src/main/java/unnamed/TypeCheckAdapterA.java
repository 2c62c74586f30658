/*
 * Firebase ObjectEncoder singleton whose static block runs once at class load. That block passes
 * Registry2.RegistryInit a nested Protobuf descriptor chain: tag 1 is innermost, wrapped by
 * Registry2.layer calls with 2, 3 and then 4, each inside another EncoderBuilder.build for
 * Protobuf.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

// Encoding always fails: a null value throws NullPointerException, any other value ClassCastException.
public final class TypeCheckAdapterA implements ObjectEncoder {

    /**
     * Created before the static block runs, since static initializers run in textual order.
     */
    public static final TypeCheckAdapterA INSTANCE = new TypeCheckAdapterA();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(Protobuf.class, Registry2.layer(4, EncoderBuilder.build(Protobuf.class, Registry2.layer(3, EncoderBuilder.build(Protobuf.class, Registry2.layer(2, EncoderBuilder.build(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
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
