/*
 * Abstract hook turning a CallHandler and gRPC CallOptions into a ResultCallback2.
 */
package unnamed;

public abstract class ReplyResolver {
    public abstract ResultCallback2 resolve(CallHandler call, io.grpc.CallOptions callConfig);
}
