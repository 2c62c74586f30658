/*
 * Forwards an outbound wire size to each WireSizeTracer in array order; started is an
 * AtomicBoolean that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TickerGroup {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final WireSizeTracer[] tickers;

    static {
        new TickerGroup(new WireSizeTracer[0]);
    }

    public TickerGroup(WireSizeTracer[] wireSizeTracerArr) {
        this.tickers = wireSizeTracerArr;
    }

    public final void tickAll(long j) {
        // With an empty tracer array, tickAll does nothing.
        for (WireSizeTracer wireSizeTracer : this.tickers) {
            wireSizeTracer.onOutboundWireSize(j);
        }
    }
}
