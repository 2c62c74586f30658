/*
 * Singleton ObjectEncoder. Its static initializer passes Registry2.register a descriptor built by
 * EncoderBuilder, with tag 2 wrapped around an AtProtobuf tag 1; encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ObjectAdapterA implements ObjectEncoder {
    public static final ObjectAdapterA INSTANCE;

    static {
        // The class initializer runs once per class loader, so this registration happens once, on
        // first use of the class.
        ObjectAdapterA objectAdapterA = new ObjectAdapterA();
        INSTANCE = objectAdapterA;

        Registry2.register(
                EncoderBuilder.forType(
                        Protobuf.class,
                        EncoderBuilder.withTag(
                                2,
                                EncoderBuilder.forType(
                                        Protobuf.class,
                                        AtProtobuf.builder().tag(1).build()))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A null obj reaches throw null, which raises NullPointerException; every other value
        // raises ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
