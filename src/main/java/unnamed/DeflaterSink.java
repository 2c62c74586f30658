/*
 * An okio Sink that compresses every byte written to it with the given Deflater and writes the
 * output into a RealBufferedSink wrapped around the target Buffer. write feeds the source's head
 * segments to the deflater one at a time. deflate then drains the compressed output into the
 * buffer's tail segments and pushes out full segments. flush does a sync flush before flushing
 * downstream. close finishes the stream, ends the deflater and closes the inner sink, and reports
 * only the first failure. After close the deflater has been ended, so it cannot be used again.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;
import okio.Segment;
import okio.Buffer;
import okio.RealBufferedSink;
import okio.Sink;
import okio.Timeout;

public final class DeflaterSink implements Sink {
    public boolean closed;
    public final Deflater deflater;
    public final RealBufferedSink sink;

    public DeflaterSink(Buffer sink, Deflater deflater) {
        this.sink = new RealBufferedSink(sink);
        this.deflater = deflater;
    }

    public void write(Buffer source, long byteCount) {
        // Rejects a byteCount that is negative or larger than what source holds.
        Util.checkOffsetAndCount(source.size(), 0L, byteCount);

        long consumed;
        // Each pass consumes at most what is left in the current head segment. For example, 10000
        // bytes over a full 8192-byte head segment take two passes, 8192 bytes and then 1808.
        for(long remaining = byteCount; remaining > 0L; remaining -= consumed) {
            Segment head = source.head;
            int min = (int)Math.min(remaining, (long)(head.limit - head.pos));
            this.deflater.setInput(head.data, head.pos, min);
            // The deflater points into the segment's array, so it is drained until it needs input
            // before that segment can be popped and recycled below.
            this.deflate(false);
            consumed = (long)min;
            source.setSize$okio(source.size() - consumed);
            head.pos += min;
            // A fully read head segment is unlinked and returned to the pool, and the next segment
            // becomes the head.
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
        }

    }

    public void flush() {
        // A sync flush emits all pending compressed data on a byte boundary, so everything written
        // so far can be decompressed before the downstream flush.
        this.deflate(true);
        this.sink.flush();
    }

    public Timeout timeout() {
        return this.sink.sink.timeout();
    }

    public void close() {
        try {
            // The closed flag makes a repeated close do nothing.
            if (!this.closed) {
                Throwable thrown;
                try {
                    // finish marks the end of input, so the drain that follows writes the
                    // remaining compressed data.
                    this.deflater.finish();
                    this.deflate(false);
                    thrown = null;
                } catch (Throwable e) {
                    thrown = e;
                }

                // Every cleanup step is tried even when an earlier one failed, so the deflater is
                // still ended and the sink still closed.
                try {
                    this.deflater.end();
                } catch (Throwable e) {
                    if (thrown == null) {
                        thrown = e;
                    }
                }

                try {
                    this.sink.close();
                } catch (Throwable e) {
                    if (thrown == null) {
                        thrown = e;
                    }
                }

                // The sink is marked closed before any stored failure is thrown, so a retry will
                // not run the cleanup twice.
                this.closed = true;
                if (thrown != null) {
                    throw thrown;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    public final void deflate(boolean syncFlush) {
        try {
            RealBufferedSink bufferedSink = this.sink;
            Buffer byteBuffer2 = bufferedSink.bufferField;

            int deflated;
            do {
                // Gets a tail segment with at least one free byte, adding a new one when the
                // current tail is full.
                Segment writableSegment = byteBuffer2.writableSegment$okio(1);
                Deflater deflater = this.deflater;
                byte[] bytes = writableSegment.data;
                int writablePos = writableSegment.limit;

                int writableBytes;
                try {
                    if (syncFlush) {
                        // Output is written into the free space from limit up to the 8192-byte
                        // segment end.
                        writableBytes = 8192 - writableSegment.limit;
                        // 2 is Deflater.SYNC_FLUSH
                        deflated = deflater.deflate(bytes, writablePos, writableBytes, 2);
                    } else {
                        writableBytes = 8192 - writableSegment.limit;
                        deflated = deflater.deflate(bytes, writablePos, writableBytes);
                    }
                } catch (NullPointerException e) {
                    throw new IOException("Deflater already closed", e);
                }

                // Output grows both the segment and the buffer's size, and any full segments are
                // emitted downstream right away.
                if (deflated > 0) {
                    writableSegment.limit += deflated;
                    byteBuffer2.setSize$okio(byteBuffer2.size() + (long)deflated);
                    bufferedSink.emitCompleteSegments();
                } else if (deflater.needsInput()) {
                    // A segment that was taken but got no bytes is removed from the buffer so that
                    // no empty segment is left behind.
                    if (writableSegment.pos == writableSegment.limit) {
                        byteBuffer2.head = writableSegment.pop();
                        SegmentPool.recycle(writableSegment);
                    }

                    return;
                }
            } while(true);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public String toString() {
        return "DeflaterSink(" + this.sink + ')';
    }

    /**
     * Throws any Throwable unchanged, including checked ones, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
