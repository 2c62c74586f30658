/*
 * Holds a shared ObjectEncoder instance. Loading the class registers a Protobuf annotation with
 * tag 1 through EncoderRegistry.register and EncoderBuilder.forType. encode never returns
 * normally: a null value reaches throw null, which raises NullPointerException, and any other
 * value raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingDispatch implements ObjectEncoder {
    public static final ThrowingDispatch INSTANCE = new ThrowingDispatch();

    static {
        EncoderRegistry.register(EncoderBuilder.forType(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
