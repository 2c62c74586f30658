/*
 * A singleton ObjectEncoder whose class initializer passes Registry.RegistryInit a Protobuf
 * binding of an AtProtobuf with tag 1 wrapped by EncoderBuilder.repeated with 2. encode always
 * throws: a null object reaches throw null, which is a NullPointerException, and any other object
 * gets ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrationHolderTwo implements ObjectEncoder {
    public static final ClassRegistrationHolderTwo INSTANCE = new ClassRegistrationHolderTwo();

    static {
        Registry.RegistryInit(EncoderBuilder.bind(Protobuf.class, EncoderBuilder.repeated(2,
                        EncoderBuilder.bind(Protobuf.class, AtProtobuf.builder().tag(1).build()))));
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
