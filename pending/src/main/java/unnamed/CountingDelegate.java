/*
 * Wraps a StreamEventTracer so each stream callback reaches the delegate unchanged. The exception
 * is onTransportStatus, which first tallies the status as a success or a failure in the owner's
 * telemetry counters. Counting happens before delegation, so a status is tallied even if the
 * delegate then throws.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stream tracer decorator that counts successful and failed transport statuses
 * for the owning {@link StreamReporter} before delegating to the original tracer.
 */
public final class CountingDelegate extends StreamEventTracer {
    /**
     * Tracer that receives every callback once any counting here is done.
     */
    public final StreamEventTracer delegate;
    /**
     * Reporter whose telemetry holds the sink configuration and the succeeded and failed counters.
     */
    public final StreamReporter owner;

    public CountingDelegate(StreamReporter owner, StreamEventTracer delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onStreamCreated() {
        delegate.onStreamCreated();
    }

    @Override
    public final void onStreamClosed() {
        delegate.onStreamClosed();
    }

    @Override
    public final void onOutboundMessageCount(int i) {
        delegate.onOutboundMessageCount(i);
    }

    @Override
    public final void onOutboundMessageSent(int seq, long bytes) {
        delegate.onOutboundMessageSent(seq, bytes);
    }

    @Override
    public final void onInboundHeaders(Metadata metadata) {
        delegate.onInboundHeaders(metadata);
    }

    @Override
    public final void onInboundWireSize(long l) {
        delegate.onInboundWireSize(l);
    }

    @Override
    public final void onOutboundWireSize(long l) {
        delegate.onOutboundWireSize(l);
    }

    @Override
    public final void onOutboundMessageDone() {
        delegate.onOutboundMessageDone();
    }

    @Override
    public final void onInboundMessageCount(int i) {
        delegate.onInboundMessageCount(i);
    }

    @Override
    public final void onTransportEvent(long l, int i, long n) {
        delegate.onTransportEvent(l, i, n);
    }

    @Override
    public final void onInboundUncompressed(long l) {
        delegate.onInboundUncompressed(l);
    }

    @Override
    public final void onOutboundUncompressed(long l) {
        delegate.onOutboundUncompressed(l);
    }

    @Override
    public final void onTransportStatus(Status request) {
        StreamTelemetry telemetry = owner.telemetry;
        // Status.isOk is true only for code OK, so every other code, including CANCELLED,
        // increments the failed counter.
        boolean success = request.isOk();
        TelemetryConfig config = telemetry.config;
        // Counted only when at least one sink is configured
        if (config.primarySink != null || config.secondarySink != null) {
            if (success) {
                ((AtomicLong) telemetry.counters.succeeded).getAndIncrement();
            } else {
                ((AtomicLong) telemetry.counters.failed).getAndIncrement();
            }
        }
        // Forwarded after the counters are updated, so the tally does not depend on what the
        // delegate does.
        delegate.onTransportStatus(request);
    }

    @Override
    public final void onPeerAddressed(PeerAddress addr, Metadata info) {
        delegate.onPeerAddressed(addr, info);
    }

    @Override
    public final String toString() {
        // The description names only the wrapped delegate.
        DescriptionBuilder sb = TypeDescriptors2.describe(this);
        sb.add(delegate, "delegate");
        return sb.toString();
    }
}
