/*
 * Encoder object whose static blocks register nested Protobuf tag descriptors with Registry and
 * then Registry2. Its encode method throws in every case and never writes output.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedEncoder implements ObjectEncoder {

  public static final AnnotatedEncoder INSTANCE = new AnnotatedEncoder();

  static {
    // Builds from the inside out. Tag 1 is innermost, and it is wrapped and nested with tags 2
    // through 6, so the outermost level carries 6.
    Registry.RegistryInit(
      Builders.wrapAnnotated(
      Protobuf.class,
      Builders.nestAnnotated(6,
      Builders.wrapAnnotated(
      Protobuf.class,
      Builders.nestAnnotated(5,
      Builders.wrapAnnotated(
      Protobuf.class,
      Builders.nestAnnotated(4,
      Builders.wrapAnnotated(
      Protobuf.class,
      Builders.nestAnnotated(3,
      Builders.wrapAnnotated(
      Protobuf.class,
      Builders.nestAnnotated(2, Builders.wrapAnnotated(
      Protobuf.class,
      AtProtobuf.builder().tag(1).build()))))))))))));
  }

    static {
        // This registration, with Registry2, uses only two levels: tag 1 inside tag 2.
        Registry2.RegistryInit(
            EncoderBuilder.forClass(Protobuf.class,
                EncoderBuilder.tagged(
                    2,
                    EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build())
                )
            )
        );
    }

  @Override
  public final void encode(Object config, Object builder) {
    // A null config still casts builder, so a wrong builder type raises ClassCastException before
    // throw null raises NullPointerException. A non-null config throws ClassCastException
    // directly.
    if (config == null) {
      final ObjectEncoderContext encoderBuilder = (ObjectEncoderContext) builder;
      throw null;
    }
    throw new ClassCastException();
  }

}
