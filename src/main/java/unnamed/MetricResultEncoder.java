/*
 * A singleton ObjectEncoder that writes a MetricResult as its ErrorMetric and its result, each
 * under a descriptor with a protobuf tag. The descriptors are created once at class
 * initialization. encode reads the object's fields directly and adds them in tag order.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.io.IOException;
import java.util.HashMap;

public final class MetricResultEncoder implements ObjectEncoder {
  public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();
  public static final FieldDescriptor METRIC_DESCRIPTOR;
  public static final FieldDescriptor RESULT_DESCRIPTOR;

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // An argument of the wrong type fails with ClassCastException before anything is written.
    MetricResult metricResult = (MetricResult) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;

    ErrorMetric metric = metricResult.metric;
    // The metric is passed as an Object, so how it is written depends on what the context can
    // encode for ErrorMetric.
    objectEncoderContext.add(METRIC_DESCRIPTOR, metric);

    objectEncoderContext.add(RESULT_DESCRIPTOR, metricResult.result);
  }

  static {
    // Each descriptor holds an unmodifiable copy of a one-entry map keyed by
    // Protobuf. The metric gets 1 and the result gets 2.
    METRIC_DESCRIPTOR = FieldDescriptor.builder("metric").withProperty(AtProtobuf.builder().tag(1).build()).build();

    RESULT_DESCRIPTOR = FieldDescriptor.builder("result").withProperty(AtProtobuf.builder().tag(2).build()).build();
  }
}
