/*
 * ObjectEncoder singleton whose encode never returns normally: a null value throws
 * NullPointerException through throw null, and any other value throws ClassCastException. Loading
 * the class registers a chain of Protobuf tags 1, 2 and 3 with EncoderRegistry.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NoopAdapter implements ObjectEncoder {
    public static final NoopAdapter INSTANCE = new NoopAdapter();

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
