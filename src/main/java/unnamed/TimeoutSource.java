/*
 * Adapts reading to okio's Source in two ways chosen by kind. Kind 0 arms an AsyncTimeout around
 * each read and each close of the wrapped source, and turns an expired watchdog into a timeout
 * exception. Other kinds read an InputStream straight into the sink's tail segment, checking the
 * Timeout before each read. Any throwable, checked or not, leaves read and close unchanged through
 * rethrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.Source;
import okio.Timeout;

/**
 * Kind 0 wraps another TimeoutSource (held in timeout) under an AsyncTimeout (held in delegate).
 * Other kinds read an InputStream (delegate) governed by a Timeout (timeout).
 */
public final class TimeoutSource implements Source {
    /**
     * 0 selects the watchdog wrapper; every other value selects the InputStream reader.
     */
    public final int kind;
    public final Object delegate;
    public final Object timeout;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erased generics let the compiler allow checked exceptions such as IOException to leave
        // methods that do not declare them.
        throw (T) th;
    }

    public TimeoutSource(int kind, Object delegate, Object timeout) {
        this.kind = kind;
        this.delegate = delegate;
        this.timeout = timeout;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            switch (this.kind) {
                case 0: {
                    TimeoutSource source = (TimeoutSource) this.timeout;
                    AsyncTimeout watchdog = (AsyncTimeout) this.delegate;
                    // Every path out of the read calls exit, so the watchdog is not left armed.
                    watchdog.enter();
                    long read2;
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            read2 = source.read(sink, byteCount);
                        } catch (IOException e) {
                            // If the watchdog fired, the IOException becomes the cause of the
                            // timeout exception; otherwise it is rethrown as it is.
                            throw watchdog.exit() ? watchdog.access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit();
                        throw th;
                    }
                    // A read that returned normally still fails if the timeout expired while it
                    // ran.
                    if (watchdog.exit()) {
                        throw watchdog.access$newTimeoutException(null);
                    }
                    return read2;
                }
                default:
                    // A request for zero bytes returns 0 before the timeout is checked or the
                    // stream is touched.
                    if (byteCount == 0) {
                        return 0;
                    }
                    if (byteCount >= 0) {
                        try {
                            ((Timeout) this.timeout).throwIfReached();
                            Segment segment = sink.writableSegment$okio(1);
                            // Fills only the free space of one 8192-byte segment, so a call may
                            // return fewer bytes than asked. With the limit at 8000 and byteCount
                            // 1000, at most 192 bytes are read.
                            int read = ((InputStream) this.delegate).read(segment.data, segment.limit, (int) Math.min(byteCount, (long) (8192 - segment.limit)));
                            if (read != -1) {
                                // The segment limit and the buffer size must both grow by the
                                // count read, or the buffer's accounting would drift.
                                segment.limit += read;
                                sink.setSize$okio(sink.size() + (long) read);
                                return (long) read;
                            } else if (segment.pos != segment.limit) {
                                return -1;
                            } else {
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                                return -1;
                            }
                        } catch (AssertionError e) {
                            Logger logger = IoLogging.logger;
                            // Only an AssertionError that has a cause and a getsockname failed
                            // message is turned into an IOException; all others propagate
                            // unchanged.
                            if (e.getCause() != null && StringUtils.contains(String.valueOf(e.getMessage()), "getsockname failed", false)) {
                                throw new IOException(e);
                            }
                            throw e;
                        }
                    } else {
                        throw new IllegalArgumentException(IntHasher.concat(byteCount, "byteCount < 0: ").toString());
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                // Kind 0 exposes the watchdog itself, so timeouts set on this source configure the
                // AsyncTimeout.
                return (AsyncTimeout) this.delegate;
            default:
                return (Timeout) this.timeout;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    TimeoutSource source = (TimeoutSource) this.timeout;
                    AsyncTimeout watchdog = (AsyncTimeout) this.delegate;
                    // The close is guarded by the watchdog just as a read is, so a close that
                    // overruns also ends in a timeout exception.
                    watchdog.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            source.close();
                        } catch (IOException e) {
                            throw watchdog.exit() ? watchdog.access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit();
                        throw th;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((InputStream) this.delegate).close();
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((TimeoutSource) this.timeout) + ")";
            default:
                return "source(" + ((InputStream) this.delegate) + ")";
        }
    }
}
