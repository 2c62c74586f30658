/*
 * Holds three gRPC metadata keys for Firebase client headers, built once at class load. It also
 * holds the heartbeat and user-agent providers and the Firebase options that an instance was
 * given.
 */
package unnamed;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import io.grpc.Metadata;

public final class FirebaseClientHeaders {
  public static final Metadata.Key<String> logTypeHeader;
  public static final Metadata.Key<String> clientHeader;
  public static final Metadata.Key<String> gmpIdHeader;
  public final Provider heartbeat;
  public final Provider userAgentProvider;
  public final FirebaseOptions appIdProvider;

  static {
    // All three keys use the ASCII string marshaller, so their values are sent as plain ASCII
    // strings.
    Metadata.AsciiMarshaller<String> marshaller = Metadata.ASCII_STRING_MARSHALLER;
    logTypeHeader = Metadata.Key.of("x-firebase-client-log-type", marshaller);
    clientHeader = Metadata.Key.of("x-firebase-client", marshaller);
    gmpIdHeader = Metadata.Key.of("x-firebase-gmpid", marshaller);
  }

  public FirebaseClientHeaders(
      Provider heartbeat, Provider userAgentProvider, FirebaseOptions appIdProvider) {
    this.heartbeat = heartbeat;
    this.userAgentProvider = userAgentProvider;
    this.appIdProvider = appIdProvider;
  }
}
