package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;
import java.util.HashMap;

/**
 * Writes a ClientMetrics as four fields tagged 1 to 4: window, logSourceMetrics, globalMetrics,
 * appNamespace.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
  public static final FieldDescriptor windowDescriptor;
  public static final FieldDescriptor logSourceMetricsDescriptor;
  public static final FieldDescriptor globalMetricsDescriptor;
  public static final FieldDescriptor appNamespaceDescriptor;

  static {
    // Each field name is paired with its tag here. Encoded output is identified by these tags, so
    // changing a tag changes the encoded form.
    HashMap windowProperties = DescriptorMaps.mapOf(Protobuf.class, new TagAnnotation(1));
    windowDescriptor = new FieldDescriptor("window", DescriptorMaps.unmodifiable(windowProperties));
    HashMap logSourceMetricsProperties = DescriptorMaps.mapOf(Protobuf.class, new TagAnnotation(2));
    logSourceMetricsDescriptor =
        new FieldDescriptor("logSourceMetrics", DescriptorMaps.unmodifiable(logSourceMetricsProperties));
    HashMap globalMetricsProperties = DescriptorMaps.mapOf(Protobuf.class, new TagAnnotation(3));
    globalMetricsDescriptor =
        new FieldDescriptor("globalMetrics", DescriptorMaps.unmodifiable(globalMetricsProperties));
    HashMap appNamespaceProperties = DescriptorMaps.mapOf(Protobuf.class, new TagAnnotation(4));
    appNamespaceDescriptor =
        new FieldDescriptor("appNamespace", DescriptorMaps.unmodifiable(appNamespaceProperties));
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Anything other than a ClientMetrics and an EncodingContext fails the cast with
    // ClassCastException. Fields are added in tag order.
    ClientMetrics clientMetrics = (ClientMetrics) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    context.add(windowDescriptor, clientMetrics.window);
    context.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetricsList);
    context.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
    context.add(appNamespaceDescriptor, clientMetrics.appNamespace);
  }
}
