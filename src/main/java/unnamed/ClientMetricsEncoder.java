/*
 * Encodes a ClientMetrics value with the Firebase encoders API. Four field descriptors carrying
 * protobuf tags 1 to 4 are built once in the static initializer, and encode hands each field of
 * the metrics to the context under its descriptor.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
  public static final FieldDescriptor windowDescriptor;
  public static final FieldDescriptor logSourceMetricsDescriptor;
  public static final FieldDescriptor globalMetricsDescriptor;
  public static final FieldDescriptor appNamespaceDescriptor;

  static {
    windowDescriptor = FieldDescriptor.builder("window").withProperty(new ProtobufTag(1)).build();
    logSourceMetricsDescriptor =
        FieldDescriptor.builder("logSourceMetrics").withProperty(new ProtobufTag(2)).build();
    globalMetricsDescriptor =
        FieldDescriptor.builder("globalMetrics").withProperty(new ProtobufTag(3)).build();
    appNamespaceDescriptor =
        FieldDescriptor.builder("appNamespace").withProperty(new ProtobufTag(4)).build();
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Both arguments are cast without checks, so an object that is not a ClientMetrics, or a
    // context that is not an ObjectEncoderContext, raises ClassCastException before anything is
    // written.
    ClientMetrics clientMetrics = (ClientMetrics) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    context.add(windowDescriptor, clientMetrics.getWindowInternal());
    context.add(logSourceMetricsDescriptor, clientMetrics.getLogSourceMetricsList());
    context.add(globalMetricsDescriptor, clientMetrics.getGlobalMetricsInternal());
    context.add(appNamespaceDescriptor, clientMetrics.getAppNamespace());
  }
}
