/*
 * Abstract gRPC forwarding channel builder base declaring no members itself.
 */
package unnamed;

public abstract class AbstractKeyHolder extends io.grpc.ForwardingChannelBuilder2 {}
