/*
 * Declares a protobuf encoder for a message with four nested field annotations, tags 1 to 4,
 * registered once when the class loads. The encode method itself always throws.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedMessageEncoder implements ObjectEncoder {
  public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();

  static {
    // The chain is built inside out: the innermost AtProtobuf has tag 1, each withTag wrapper adds
    // the next tag, and tag 4 is outermost. This block runs after INSTANCE is created.
    Registry2.RegistryInit(EncoderBuilder.registerNested(Protobuf.class, Registry2.withTag(4, EncoderBuilder.registerNested(Protobuf.class, Registry2.withTag(3, EncoderBuilder.registerNested(Protobuf.class, Registry2.withTag(2, EncoderBuilder.registerNested(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
  }

  @Override public final void encode(Object value, Object context) {
    // Never encodes: a null value fails after the context cast, any other value is rejected.
    if (value == null) {
      ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
      // throw null raises a NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
