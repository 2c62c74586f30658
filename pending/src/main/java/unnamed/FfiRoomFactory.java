/*
 * Builds one of two data-stream managers from a shared DataStreamManager. Kind 0 creates an
 * incoming manager with a handler that wraps the config, plus an optional CountEntry. Any other
 * kind creates an outgoing manager with a sender and a config adapter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FfiRoomFactory extends Lambda implements Function0 {
  public final /* synthetic */ int kind;
  public final DataStreamManager config;

  public /* synthetic */ FfiRoomFactory(DataStreamManager dataStreamManager, int i) {
    super(0);
    this.kind = i;
    this.config = dataStreamManager;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        DataStreamHandler dataStreamHandler = new DataStreamHandler(this.config);
        // errorRetryPolicy must hold a Function0 returning a Long. A null result passes null
        // instead of a CountEntry to the incoming manager.
        Long l = (Long) ((Function0) this.config.errorRetryPolicy).invoke();
        return new io.livekit.ffi.IncomingDataStreamManager(dataStreamHandler, l != null ? new CountEntry(l.longValue()) : null);
      default:
        return new io.livekit.ffi.OutgoingDataStreamManager(new DataStreamSender2(this.config), new ConfigAdapter(this.config));
    }
  }
}
