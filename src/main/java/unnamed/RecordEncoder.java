/*
 * Encoder object whose static blocks register nested Protobuf tag descriptors, three levels with
 * Registry and then two with Registry2. encode throws in every case.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final
class RecordEncoder implements ObjectEncoder {
  public static final RecordEncoder INSTANCE = new RecordEncoder();

  static {
    // Tag 1 is innermost, nested under 2 and then 3.
    Registry.RegistryInit(
      Builders.of(
        Protobuf.class,
        Builders.nested(
          3,
          Builders.of(
            Protobuf.class,
            Builders.nested(
              2,
              Builders.of(
                Protobuf.class,
                AtProtobuf.builder().tag(1).build()))))));
  }

    /**
     * Assigned in the next static block, separately from INSTANCE, so the class holds two distinct
     * RecordEncoder objects.
     */
    public static final RecordEncoder instance;
    static{
        RecordEncoder recordEncoder=new RecordEncoder();
        instance=recordEncoder;
        Class field=Protobuf.class;
        Registry2.RegistryInit(EncoderBuilder.forClass(Protobuf.class,
                Registry2.tagged(2, EncoderBuilder.forClass(field, AtProtobuf.builder().tag(1).build()))));
    }

  @Override
  public final void encode(Object message, Object context) {
    // A null message casts context first, so a wrong context type fails with ClassCastException;
    // otherwise throw null gives NullPointerException. A non-null message always gets
    // ClassCastException.
    if (message == null) {
      ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
