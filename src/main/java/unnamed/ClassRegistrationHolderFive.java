/*
 * A singleton ObjectEncoder whose class initializer registers, through Registry.RegistryInit, an
 * AtProtobuf with tag 1 nested inside Registry.sequence with 2 and then Registry.sequence with 3,
 * each level bound to Protobuf.class by EncoderBuilder.bindCast. encode never returns: null input
 * hits throw null, raising NullPointerException, and anything else raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrationHolderFive implements ObjectEncoder {
    public static final ClassRegistrationHolderFive INSTANCE = new ClassRegistrationHolderFive();

    static {
        Registry.RegistryInit(EncoderBuilder.bindCast(Protobuf.class, Registry.sequence(3,
                        EncoderBuilder.bindCast(Protobuf.class, Registry.sequence(2,
                        EncoderBuilder.bindCast(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
