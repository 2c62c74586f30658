/*
 * Declares a single-field protobuf encoder whose class setup registers tag 1. The encode method
 * itself always throws.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SimpleMessageEncoder implements ObjectEncoder {
  public static final SimpleMessageEncoder INSTANCE = new SimpleMessageEncoder();

  static {
    // Runs once when the class loads, after INSTANCE has been created, and registers the tag-1
    // annotation.
    Registry2.RegistryInit(EncoderBuilder.register(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
