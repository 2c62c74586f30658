package unnamed;

/**
 * Answers every request with the body given at construction; both arguments are ignored.
 */
public final class FixedResponseHandler extends RecordMapper {
    public final ResponseBody response;

    public FixedResponseHandler(ResponseBody body) {
        response = body;
    }

    @Override
    public final HandlerResult getResponse(RequestContext requestContext, Callback2 callback) {
        return response;
    }
}
