/*
 * Carries an array of gRPC client stream tracers as a PickDetailsConsumer, declaring no methods of
 * its own.
 */
package unnamed;

import io.grpc.ClientStreamTracer;
import io.grpc.LoadBalancer.PickDetailsConsumer;

public final class InterceptorChain implements PickDetailsConsumer {
	public final ClientStreamTracer[] interceptors;

	public InterceptorChain(ClientStreamTracer[] interceptors) {
		this.interceptors = interceptors;
	}
}
