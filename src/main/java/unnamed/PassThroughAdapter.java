/*
 * Shared ObjectEncoder instance that never encodes: a null object throws NullPointerException
 * through throw null, and anything else throws ClassCastException. Class initialization passes
 * nested Protobuf tag bindings for tags 1, 2 and 3 to EncoderRegistry.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class PassThroughAdapter implements ObjectEncoder {
    public static final PassThroughAdapter INSTANCE = new PassThroughAdapter();

    static {
        EncoderRegistry.init(EncoderBuilder.bind(Protobuf.class, EncoderBuilder.tag(3, EncoderBuilder.bind(Protobuf.class, EncoderBuilder.tag(2, EncoderBuilder.bind(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
