package unnamed;

public final class ConnectivityStateTracker {
  public final StatePicker picker;
  public boolean ready;
  public final SingleGroupHolder listener;
  public kO state;

  /**
   * Starts IDLE and not ready.
   */
  public ConnectivityStateTracker(SingleGroupHolder singleGroupHolder, StatePicker statePicker) {
    kO connectivityState = kO.IDLE;
    this.ready = false;
    this.listener = singleGroupHolder;
    this.state = connectivityState;
    this.picker = statePicker;
  }

  /**
   * ready turns true on READY or TRANSIENT_FAILURE and false only on IDLE. Every other state
   * leaves it as it was.
   */
  public static void setState(ConnectivityStateTracker connectivityStateTracker, kO connectivityState) {
    connectivityStateTracker.state = connectivityState;
    if (connectivityState == kO.READY || connectivityState == kO.TRANSIENT_FAILURE) {
      connectivityStateTracker.ready = true;
    }
    if (connectivityState == kO.IDLE) {
      connectivityStateTracker.ready = false;
    }
  }

}
