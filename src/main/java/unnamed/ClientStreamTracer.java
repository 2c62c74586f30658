/*
 * Callback base for tracing a client stream, meant to be subclassed with only the needed hooks
 * overridden. streamCreated receives the stream's attributes and headers, and streamClosed
 * receives its final Status.
 */
package unnamed;

/** Base tracer for client streams; every callback is a no-op by default. */
public abstract class ClientStreamTracer {

    /**
     * A CallOptions key, created under the given name, for attaching a value to a call's options.
     */
    public static final io.grpc.CallOptions.Key NAME_RESOLUTION_DELAYED = io.grpc.CallOptions.Key.create("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED");

    public void a() {
    }

    public void b() {
    }

    public void c(int i) {
    }

    public void d(int i, long l) {
    }

    public void e(io.grpc.Metadata headers) {
    }

    public void f(long l) {
    }

    public void g(long l) {
    }

    public void h() {
    }

    public void i(int i) {
    }

    public void j(long l, int i, long l1) {
    }

    public void k(long l) {
    }

    public void l(long l) {
    }

    public void streamClosed(io.grpc.Status status) {
    }

    public void streamCreated(io.grpc.Attributes attributes, io.grpc.Metadata headers) {
    }
}
