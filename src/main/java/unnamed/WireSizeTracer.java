// A tracer told the wire size of each outbound message (TickerGroup passes every size to each of its tracers).
package unnamed;

public interface WireSizeTracer {
    void onOutboundWireSize(long size);
}
