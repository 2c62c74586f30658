package unnamed;

import io.grpc.CallOptions;
import io.grpc.internal.ClientStream;
import java.util.concurrent.TimeUnit;

/**
 * gRPC's ClientCallImpl, which grpc-core keeps package-private; its deadline timer (DeadlineLogger)
 * reads the call's stream, its call options and the nanos-to-seconds divisor.
 */
public final class ClientCallImpl {
    public static final double NANOS_PER_SECOND = 1.0D * TimeUnit.SECONDS.toNanos(1L);

    /** The call's stream. */
    public final ClientStream listener;
    /** The call's options. */
    public final CallOptions requestHeaders;

    public ClientCallImpl(ClientStream listener, CallOptions requestHeaders) {
        this.listener = listener;
        this.requestHeaders = requestHeaders;
    }
}
