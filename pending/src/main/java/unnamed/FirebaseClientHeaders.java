package unnamed;

import java.util.BitSet;

/**
 * Holds the three providers for Firebase client headers. The header keys are shared static
 * constants.
 */
public final class FirebaseClientHeaders {
  public static final AsciiHeaderKey logTypeHeader;
  public static final AsciiHeaderKey clientHeader;
  public static final AsciiHeaderKey gmpIdHeader;
  public final ProviderValue heartbeat;
  public final ProviderValue userAgentProvider;
  public final AppIdSource appIdProvider;

  static {
    AsciiMarshaller marshaller = Callback2.asciiMarshaller;
    // Reading the field loads the header key class before the keys are built.
    BitSet validChars = HeaderKey.validChars;
    // Header names are lowercase. All three keys share one ASCII marshaller and are built once
    // when the class loads.
    logTypeHeader = new AsciiHeaderKey("x-firebase-client-log-type", marshaller);
    clientHeader = new AsciiHeaderKey("x-firebase-client", marshaller);
    gmpIdHeader = new AsciiHeaderKey("x-firebase-gmpid", marshaller);
  }

  public FirebaseClientHeaders(
      ProviderValue heartbeat, ProviderValue userAgentProvider, AppIdSource appIdProvider) {
    this.heartbeat = heartbeat;
    this.userAgentProvider = userAgentProvider;
    this.appIdProvider = appIdProvider;
  }
}
