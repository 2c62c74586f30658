package unnamed;

public abstract class RecordMapper {
    /**
     * Builds a ClientStreamTracer from the given request context and callback.
     */
    public abstract ClientStreamTracer createTracer(io.grpc.ClientStreamTracer.StreamInfo eventParams, io.grpc.Metadata openTelemetry);
}
