/*
 * Lists five connection states; ordinals follow the declared order.
 */
package unnamed;

/** Connection state. */
public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN;
}
