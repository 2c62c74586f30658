/*
 * A singleton Firebase ObjectEncoder that writes a LogSourceMetrics as two fields: its log source
 * string and its list of dropped-event entries. Both field descriptors are built once during class
 * initialization and reused by every encode call.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ObjectEncoder {
  public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
  public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
  public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // Passing any other type throws ClassCastException here, and the context must be an
    // ObjectEncoderContext.
    LogSourceMetrics logSourceMetrics = (LogSourceMetrics) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;

    String logSource = logSourceMetrics.getLogSource();
    objectEncoderContext.add(LOG_SOURCE_DESCRIPTOR, logSource);

    // This field is added after logSource, so the fields go out in tag order 1 then 2. The list is
    // passed whole to the context.
    objectEncoderContext.add(LOG_EVENT_DROPPED_DESCRIPTOR, logSourceMetrics.getLogEventDroppedList());
  }

  static {
    // Keyed by Protobuf with ProtobufTag, as MetricResultEncoder's
    // AtProtobuf. logSource gets 1 and logEventDropped gets 2, each stored as an
    // unmodifiable copy.
    LOG_SOURCE_DESCRIPTOR = FieldDescriptor.builder("logSource").withProperty(new ProtobufTag(1)).build();

    LOG_EVENT_DROPPED_DESCRIPTOR = FieldDescriptor.builder("logEventDropped").withProperty(new ProtobufTag(2)).build();
  }
}
