package unnamed;

public abstract class RecordMapper {
    /**
     * Builds an XH from the given request context and callback.
     */
    public abstract XH createTracer(io.grpc.ClientStreamTracer.StreamInfo eventParams, io.grpc.Metadata openTelemetry);
}
