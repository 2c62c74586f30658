/*
 * A singleton ObjectEncoder whose static block passes Registry2.RegistryInit a nested chain built
 * with EncoderBuilder.registerAnnotated and atLevel: an AtProtobuf registration with tag 1 at the
 * core, wrapped in levels 2, 3 and 4. encode writes nothing; null input throws
 * NullPointerException and any other input throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SubtypeRegistry implements ObjectEncoder {
  public static final SubtypeRegistry INSTANCE = new SubtypeRegistry();

  static {
    // cls is the same Protobuf.class that the outer calls name directly; only the innermost call
    // uses it.
    Class<Protobuf> cls = Protobuf.class;
    Registry2.RegistryInit(
        EncoderBuilder.registerAnnotated(
            Protobuf.class,
            EncoderBuilder.atLevel(
                4,
                EncoderBuilder.registerAnnotated(
                    Protobuf.class,
                    EncoderBuilder.atLevel(
                        3,
                        EncoderBuilder.registerAnnotated(
                            Protobuf.class,
                            EncoderBuilder.atLevel(
                                2,
                                EncoderBuilder.registerAnnotated(cls, AtProtobuf.builder().tag(1).build()))))))));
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
