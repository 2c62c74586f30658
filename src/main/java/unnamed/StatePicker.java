// For the bundled copy of grpc-core's PickFirstLeafLoadBalancer.SubchannelData: the served HealthListener it holds is private (held only as a type here).
package unnamed;

public interface StatePicker {
}
