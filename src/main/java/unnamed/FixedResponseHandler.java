package unnamed;

/**
 * Answers every request with the body given at construction; both arguments are ignored.
 */
public final class FixedResponseHandler extends RecordMapper {
    public final XH response;

    public FixedResponseHandler(XH body) {
        response = body;
    }

    @Override
    public final XH createTracer(io.grpc.ClientStreamTracer.StreamInfo requestContext, io.grpc.Metadata callback) {
        return response;
    }
}
