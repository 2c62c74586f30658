/*
 * Keeps one LogEncoder INSTANCE. When the class loads, it builds four nested levels of
 * Protobuf-keyed maps, wrapped under indexes 4, 3 and 2 around a tag-1 AtProtobuf value, and
 * passes the outermost map to DescriptorMaps.seal. encode accepts no value.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder whose static initializer builds nested field-tag properties; it encodes no values itself.
 */
public final class LogEncoder implements ObjectEncoder {

  public static final LogEncoder INSTANCE = new LogEncoder();

  static {
    Class<Protobuf> tagType1 = Protobuf.class;
    Class<Protobuf> tagType2 = Protobuf.class;
    Class<Protobuf> tagType3 = Protobuf.class;
    // Built from the inside out: tag 1 first, then wrapped under index 2, 3 and finally 4.
    DescriptorMaps.seal(
        EncoderBuilder.entryMap(
            Protobuf.class,
            EncoderBuilder.withIndex(
                4,
                EncoderBuilder.entryMap(
                    tagType3,
                    EncoderBuilder.withIndex(
                        3,
                        EncoderBuilder.entryMap(
                            tagType2,
                            EncoderBuilder.withIndex(
                                2,
                                EncoderBuilder.entryMap(tagType1, AtProtobuf.builder().tag(1).build()))))))));
  }

  @Override
  public void encode(Object value, Object sink) {
    // A null value fails with a NullPointerException, anything else with a ClassCastException.
    if (value == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) sink;
      // The sink cast runs first, so a null value with a sink of the wrong type gives a
      // ClassCastException instead of a NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
