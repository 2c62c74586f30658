/*
 * An ObjectEncoder singleton. Its static initializer hands Registry2.RegistryInit a Protobuf-keyed
 * encoder whose value EncoderBuilder.repeated builds from 2 and an inner Protobuf encoder set
 * through AtProtobuf to tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class RiskMapRegistrar implements ObjectEncoder {

  public static final RiskMapRegistrar INSTANCE = new RiskMapRegistrar();

  static {
    // annotatedClass is the same Protobuf.class, so the outer and inner encoders are both keyed by
    // the Protobuf annotation.
    Class<Protobuf> annotatedClass = Protobuf.class;
    Registry2.RegistryInit(EncoderBuilder.encoderFor(
        Protobuf.class,
        EncoderBuilder.repeated(
            2,
            EncoderBuilder.encoderFor(
                annotatedClass,
                AtProtobuf.builder().tag(1).build()))));
  }

  @Override
  public final void encode(Object object, Object objectEncoderContext) {
    if (object == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
      throw null;
    }
    throw new ClassCastException();
  }
}
