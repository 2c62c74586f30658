/*
 * Tracks the latest gRPC connectivity state for a listener and picker, starting at IDLE with ready
 * false. setState records each new state and keeps ready as a sticky flag. READY or
 * TRANSIENT_FAILURE set it, IDLE clears it, and CONNECTING or SHUTDOWN leave it unchanged.
 */
package unnamed;

public final class ConnectivityStateTracker {
  public final StatePicker picker;
  public boolean ready;
  public final SingleGroupHolder listener;
  public io.grpc.ConnectivityState state;

  public ConnectivityStateTracker(SingleGroupHolder singleGroupHolder, StatePicker statePicker) {
    io.grpc.ConnectivityState connectivityState = io.grpc.ConnectivityState.IDLE;
    this.ready = false;
    this.listener = singleGroupHolder;
    this.state = connectivityState;
    this.picker = statePicker;
  }

  public static void setState(ConnectivityStateTracker connectivityStateTracker, io.grpc.ConnectivityState connectivityState) {
    connectivityStateTracker.state = connectivityState;
    if (connectivityState == io.grpc.ConnectivityState.READY || connectivityState == io.grpc.ConnectivityState.TRANSIENT_FAILURE) {
      connectivityStateTracker.ready = true;
    }
    if (connectivityState == io.grpc.ConnectivityState.IDLE) {
      connectivityStateTracker.ready = false;
    }
  }

}
