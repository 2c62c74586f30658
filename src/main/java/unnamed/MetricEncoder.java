package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder whose static initializer builds nested field-tag properties; it encodes no values itself.
 */
public final class MetricEncoder implements ObjectEncoder {

  public static final MetricEncoder INSTANCE = new MetricEncoder();

  static {
    Class<Protobuf> tagType1 = Protobuf.class;
    Class<Protobuf> tagType2 = Protobuf.class;
    // Nests the tag annotation twice, at index 3 and then 2, around a TagAnnotationImpl with value
    // 1. The sealed result is not kept in any field.
    DescriptorMaps.seal(
        EncoderBuilder.entryMap(
            Protobuf.class,
            EncoderBuilder.withIndex(
                3,
                EncoderBuilder.entryMap(
                    tagType2,
                    EncoderBuilder.withIndex(
                        2, EncoderBuilder.entryMap(tagType1, AtProtobuf.builder().tag(1).build()))))));
  }

  @Override
  public void encode(Object value, Object sink) {
    // A null value fails with a NullPointerException, anything else with a ClassCastException.
    if (value == null) {
      // The sink is cast first, so a sink of the wrong type gives a ClassCastException even when
      // value is null.
      ObjectEncoderContext context = (ObjectEncoderContext) sink;
      throw null;
    }
    throw new ClassCastException();
  }
}
