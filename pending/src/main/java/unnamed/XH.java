package unnamed;

/** Base tracer for client streams; every callback is a no-op by default. */
public abstract class XH {

    /**
     * Created once at class load and shared by every tracer.
     */
    public static final AesGcmSivVariant a = new AesGcmSivVariant("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", 4);

    /**
     * Every callback is empty, so a subclass overrides only the events it cares about.
     */
    public void a() {
    }

    public void b() {
    }

    public void c(int i) {
    }

    public void d(int i, long l) {
    }

    public void e(Callback2 headers) {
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

    public void m(Request2 status) {
    }

    public void n(StreamAttributes attributes, Callback2 headers) {
    }
}
