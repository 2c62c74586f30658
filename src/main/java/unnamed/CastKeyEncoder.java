/*
 * Encoder object whose four static blocks run, in textual order, registrations of nested Protobuf
 * tag descriptors of depth four, one, five and three. It creates two distinct instances, INSTANCE
 * and instance. encode throws in every case.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastKeyEncoder implements ObjectEncoder {

  public static final CastKeyEncoder INSTANCE = new CastKeyEncoder();

  static {
    // Tag 1 is innermost, nested outward under 2, 3 and 4 through Registry.nestCastKey.
    Registry.RegistryInit(
      Builders.wrapCastKey(
      Protobuf.class,
      Registry.nestCastKey(4,
      Builders.wrapCastKey(
      Protobuf.class,
      Registry.nestCastKey(3,
      Builders.wrapCastKey(
      Protobuf.class,
      Registry.nestCastKey(2, Builders.wrapCastKey(
      Protobuf.class,
      AtProtobuf.builder().tag(1).build()))))))));
  }

    static {
        // Registers a single-level map holding only tag 1.
        Registry2.RegistryInit(
                Builders.typedAnnotationMap(Protobuf.class, AtProtobuf.builder().tag(1).build())
        );
    }

    /**
     * A second object, separate from INSTANCE, so identity comparisons between the two fail.
     */
    public static final CastKeyEncoder instance = new CastKeyEncoder();

    static {
        // This one has five levels, tags 1 to 5, built through EncoderRegistry.withTag.
        EncoderRegistry.register(
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(5,
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(4,
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(3,
                EncoderBuilder.bindWith(Protobuf.class,
                EncoderRegistry.withTag(2,
                EncoderBuilder.bindWith(Protobuf.class,
                AtProtobuf.builder().tag(1).build()))))))))));
    }

    static {
        // This one has three levels, tags 1 to 3, nested with Registry2.tagged.
        Registry2.RegistryInit(EncoderBuilder.ofClass(Protobuf.class, Registry2.tagged(3, EncoderBuilder.ofClass(Protobuf.class, Registry2.tagged(2, EncoderBuilder.ofClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

  @Override
  public final void encode(Object config, Object builder) {
    // A null config casts builder first, so a wrong type fails with ClassCastException. Otherwise
    // throw null gives NullPointerException, and a non-null config always gets ClassCastException.
    if (config == null) {
      final ObjectEncoderContext encoderBuilder = (ObjectEncoderContext) builder;
      throw null;
    }
    throw new ClassCastException();
  }

}
