/*
 * Tracer factory that returns the one ClientStreamTracer given at construction for every stream,
 * ignoring the stream info and metadata.
 */
package unnamed;

public final class FixedResponseHandler extends RecordMapper {
    public final ClientStreamTracer response;

    public FixedResponseHandler(ClientStreamTracer body) {
        response = body;
    }

    @Override
    public final ClientStreamTracer createTracer(io.grpc.ClientStreamTracer.StreamInfo requestContext, io.grpc.Metadata callback) {
        return response;
    }
}
