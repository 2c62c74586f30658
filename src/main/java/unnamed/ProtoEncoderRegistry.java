/*
 * Registers a nested protobuf annotation configuration with ProtoConfig when the class is
 * initialized, and exposes an encoder whose encode never writes anything but always throws.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoEncoderRegistry implements ObjectEncoder {
  /**
   * INSTANCE is set before the static block below runs, and touching it triggers class
   * initialization, so the registration happens before the encoder can be used.
   */
  public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

  // Builds the nested tagged field annotations, tags 1 to 5.
  static {
    // All four locals hold Protobuf.class; the innermost layer is the tag-1 AtProtobuf, and each
    // wrap adds the next tag outward.
    Class<Protobuf> firstType = Protobuf.class;
    Class<Protobuf> secondType = Protobuf.class;
    Class<Protobuf> thirdType = Protobuf.class;
    Class<Protobuf> fourthType = Protobuf.class;
    ProtoConfig.register(AnnotationBuilder.wrap(Protobuf.class,
        AnnotationBuilder.withTag(5, AnnotationBuilder.wrap(fourthType,
            AnnotationBuilder.withTag(4, AnnotationBuilder.wrap(thirdType,
                AnnotationBuilder.withTag(3, AnnotationBuilder.wrap(secondType,
                    AnnotationBuilder.withTag(2, AnnotationBuilder.wrap(firstType, AtProtobuf.builder().tag(1).build()))))))))));
  }

  @Override
  public final void encode(Object value, Object context) {
    // A null value fails with a NullPointerException; any other value is of the wrong type.
    if (value == null) {
      ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
