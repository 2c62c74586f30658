/*
 * Encodes an ErrorEvent by adding its code value to the sink under one field descriptor, named
 * errorCode, which is built once when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes the error code of an {@link ErrorEvent}.
 */
public final class ErrorCodeEncoder implements StructEncoder {

  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

  public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

  static {
    HashMap properties = EncoderBuilder.mapOf(Protobuf.class, new CastKeyImpl(1));
    ERROR_CODE_DESCRIPTOR = new FieldDescriptor("errorCode", IconPathBuilders.unmodifiableCopy(properties));
  }

  @Override
  public void encode(Object value, Object sink) throws IOException {
    // A value that is not an ErrorEvent, or a sink that is not an EncodingSink, fails here with a
    // ClassCastException.
    ErrorEvent message = (ErrorEvent) value;
    EncodingSink ctx = (EncodingSink) sink;
    ZenEntry code = message.code;
    ctx.add(ERROR_CODE_DESCRIPTOR, code);
  }
}
