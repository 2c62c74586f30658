/*
 * Callback for a disconnection and for state changes that carry a gRPC Status.
 */
package unnamed;

public interface StateListener2 {
    void onDisconnected();

    void onStateChange(io.grpc.Status response);
}
