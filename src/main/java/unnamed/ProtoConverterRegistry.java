/*
 * Registers an encoder entry keyed on Protobuf when the class loads, tagged 2 around an inner
 * Protobuf annotation with tag 1. It also provides a singleton encoder whose encode method always
 * throws.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoConverterRegistry implements ObjectEncoder {
    public static final ProtoConverterRegistry INSTANCE = new ProtoConverterRegistry();

    static {
        // Runs once, when the class is first initialised, for example on the first use of
        // INSTANCE.
        Class<Protobuf> messageClass = Protobuf.class;
        EncoderRegistry.register(EncoderBuilder.of(Protobuf.class, EncoderBuilder.tagged(2, EncoderBuilder.of(messageClass, AtProtobuf.builder().tag(1).build()))));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // A null obj ends in NullPointerException from throw null, and any other obj ends in
        // ClassCastException, so encode never returns normally.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
