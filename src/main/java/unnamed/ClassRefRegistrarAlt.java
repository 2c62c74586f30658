/*
 * Builds the same Protobuf descriptor chain as its sibling when the class first loads, and exposes
 * a single shared ObjectEncoder instance.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRefRegistrarAlt implements ObjectEncoder {
  public static final ClassRefRegistrarAlt INSTANCE = new ClassRefRegistrarAlt();

  static {
    Class<Protobuf> firstClass = Protobuf.class;
    Class<Protobuf> secondClass = Protobuf.class;
    Class<Protobuf> thirdClass = Protobuf.class;
    // The chain is nested from the inside out. The tag 1 AtProtobuf annotation is wrapped in turn
    // by property and tag calls for tags 2, 3 and 4, then passed to Registry2.RegistryInit.
    Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(4, EncoderBuilder.property(thirdClass, EncoderBuilder.tag(3, EncoderBuilder.property(secondClass, EncoderBuilder.tag(2, EncoderBuilder.property(firstClass, AtProtobuf.builder().tag(1).build()))))))));
  }

  @Override
  public final void encode(Object value, Object context) {
    if (value == null) {
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
