/*
 * A protobuf ObjectEncoder kept as one shared INSTANCE; loading the class passes a Protobuf
 * property description built from tags 1 and 2 to Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class PassThroughEncoder implements ObjectEncoder {
    
    public static final PassThroughEncoder INSTANCE = new PassThroughEncoder();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // Static initializers run in order, so this runs during class initialization right after
        // INSTANCE is created.
        Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(2, EncoderBuilder.property(cls, AtProtobuf.builder().tag(1).build()))));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException
    @Override 
    public final void encode(java.lang.Object obj, java.lang.Object obj2) {
        ObjectEncoderContext encodingContext;

        if (obj == null) {
            encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }

        throw new ClassCastException();
    }
}
