/*
 * An abstract handler that subclasses complete by implementing `bind`, which takes a gRPC `Status`
 * and `Metadata`, and `unbind`, while `onStart` and `onStop` default to doing nothing.
 */
package unnamed;

public abstract class TaskHandler {
    public abstract void bind(io.grpc.Status request, io.grpc.Metadata callback);

    public abstract void unbind(Object interceptor);

    public void onStart(io.grpc.Metadata callback) {
    }

    public void onStop() {
    }
}
