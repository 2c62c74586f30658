/*
 * Singleton ObjectEncoder whose class load builds a chain of field descriptors and hands it to
 * Registry.RegistryInit. The chain is an AtProtobuf descriptor with tag 1, wrapped by
 * EncoderBuilder steps with indexes 2 through 7.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageRegistrar2 implements ObjectEncoder {
    public static final MessageRegistrar2 INSTANCE = new MessageRegistrar2();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // Calls nest from the inside out: tag 1 is built first, and each withIndex and withType
        // pair wraps the previous result up to index 7.
        Registry.RegistryInit(EncoderBuilder.withType(Protobuf.class, EncoderBuilder.withIndex(7, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(6, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(5, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(4, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(3, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(2, EncoderBuilder.withType(cls, AtProtobuf.builder().tag(1).build()))))))))))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
