// For the bundled copy of okio's socket sink (SocketStreams): the served okio keeps OutputStreamSink and AsyncTimeout's sink wrapper package-private.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.Sink;
import okio.Timeout;

/**
 * Both sink kinds share one class, and every method branches on kind. The two fields change roles
 * between the kinds, so delegate and timeout are cast differently in each branch.
 */
public final class TimeoutSink implements Sink {
    public final int kind;
    public final Object delegate;
    public final Object timeout;

    // Kind 0 wraps another sink (timeout) under an AsyncTimeout (delegate); kind 1 writes an OutputStream (delegate) under a Timeout (timeout).
    public TimeoutSink(int kind, Object delegate, Object timeout) {
        this.kind = kind;
        this.delegate = delegate;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Each call builds a new AsyncTimeout.sink wrapper around the inner sink. That wrapper
        // enters the timeout for this one write and exits after it, so no wrapper state carries
        // from one call to the next.
        if (kind == 0) {
            ((AsyncTimeout) delegate).sink((Sink) timeout).write(source, byteCount);
            return;
        }
        Util.checkOffsetAndCount(source.size(), 0L, byteCount);
        long remaining = byteCount;
        while (remaining > 0) {
            ((Timeout) timeout).throwIfReached();
            Segment head = source.head;
            // A chunk is capped at the head segment's readable bytes. For example, byteCount 10000
            // with a head holding 8192 writes 8192 now and 1808 from the next segment.
            int toCopy = (int) Math.min(remaining, (long) (head.limit - head.pos));
            ((OutputStream) delegate).write(head.data, head.pos, toCopy);
            head.pos += toCopy;
            remaining -= toCopy;
            // The size is lowered as each chunk leaves, so the buffer's size keeps matching the
            // bytes left in its segments.
            source.setSize$okio(source.size() - toCopy);
            // A drained head is unlinked and returned to the pool. A partly read head stays at the
            // front with pos advanced.
            if (head.pos == head.limit) {
                source.head = head.pop();
                okio.SegmentPool.recycle(head);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        if (kind == 0) {
            ((AsyncTimeout) delegate).sink((Sink) timeout).flush();
        } else {
            ((OutputStream) delegate).flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (kind == 0) {
            ((AsyncTimeout) delegate).sink((Sink) timeout).close();
        } else {
            ((OutputStream) delegate).close();
        }
    }

    @Override
    public Timeout timeout() {
        // For kind 0, the AsyncTimeout is held in delegate, so that is what is returned here.
        return kind == 0 ? (AsyncTimeout) delegate : (Timeout) timeout;
    }

    @Override
    public String toString() {
        return kind == 0 ? "AsyncTimeout.sink(" + timeout + ")" : "sink(" + delegate + ")";
    }
}
