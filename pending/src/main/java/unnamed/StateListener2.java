package unnamed;

/**
 * Receives disconnect and state-change notifications.
 */
public interface StateListener2 {
    void onDisconnected();

    void onStateChange(Request2 response);
}
