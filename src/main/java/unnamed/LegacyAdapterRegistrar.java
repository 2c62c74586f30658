/*
 * An ObjectEncoder singleton. Loading the class runs a static initializer that hands
 * Registry2.RegistryInit an encoder which EncoderBuilder builds for the Protobuf annotation,
 * configured through AtProtobuf with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class LegacyAdapterRegistrar implements ObjectEncoder {

  public static final LegacyAdapterRegistrar INSTANCE = new LegacyAdapterRegistrar();

  static {
    Registry2.RegistryInit(EncoderBuilder.encoderFor(
            Protobuf.class,
            AtProtobuf.builder().tag(1).build()));
  }

  @Override
  public final void encode(Object object, Object obj) {
    if (object == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) obj;
      throw null;
    }
    throw new ClassCastException();
  }
}
