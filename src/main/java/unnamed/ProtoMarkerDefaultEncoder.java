/*
 * Registers a single Protobuf property with tag 1 through the static block when the class is
 * initialized; encode writes nothing and throws for every input, null or not.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoMarkerDefaultEncoder implements ObjectEncoder {
  public static final ProtoMarkerDefaultEncoder INSTANCE = new ProtoMarkerDefaultEncoder();

  static {
    // This registration has a single level, tag 1, with no wrapping layers.
    ProtoConfig.register(EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
