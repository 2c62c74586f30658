/*
 * Holds one shared ObjectEncoder and, when the class loads, registers with Registry2 an Annotated
 * binding chain wrapped at 3 and then 2 around ArityAdapter(1).
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingConsumer implements ObjectEncoder {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Registry2.register(Builders.bindMessage(Protobuf.class,
                Builders.wrapMessage(3,
                Builders.bindMessage(Protobuf.class,
                Builders.wrapMessage(2,
                Builders.bindMessage(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    /**
     * No path returns: for a null o, o1 is cast to EncodingContext before the null throw, so a
     * wrong o1 type gives ClassCastException either way.
     */
    @Override
    public final void encode(Object o, Object o1) {
        if (o == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }

}
