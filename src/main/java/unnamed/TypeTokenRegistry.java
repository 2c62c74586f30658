/*
 * A singleton ObjectEncoder whose static block passes Registry2.RegistryInit a nested chain of
 * Protobuf registrations, with an AtProtobuf registration for tag 1 at the core, wrapped by
 * Registry2.withLevel in levels 2 through 6. encode never writes anything.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeTokenRegistry implements ObjectEncoder {
  public static final TypeTokenRegistry INSTANCE = new TypeTokenRegistry();

  static {
    // Each withLevel wraps the registration built just inside it, so from the outside in, the
    // value handed to RegistryInit carries levels 6, 5, 4, 3 and 2 around the tag-1 core.
    Registry2.RegistryInit(
        EncoderBuilder.register(
            Protobuf.class,
            Registry2.withLevel(
                6,
                EncoderBuilder.register(
                    Protobuf.class,
                    Registry2.withLevel(
                        5,
                        EncoderBuilder.register(
                            Protobuf.class,
                            Registry2.withLevel(
                                4,
                                EncoderBuilder.register(
                                    Protobuf.class,
                                    Registry2.withLevel(
                                        3,
                                        EncoderBuilder.register(
                                            Protobuf.class,
                                            Registry2.withLevel(
                                                2,
                                                EncoderBuilder.register(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Every path throws: a null object raises NullPointerException through throw null, and any
    // other object raises ClassCastException, so nothing reaches the context.
    if (obj == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
