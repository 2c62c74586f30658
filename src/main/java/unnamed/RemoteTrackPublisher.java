/*
 * Holds the publisher identity and sid of a remote data track, both read once from its native
 * handle in the constructor. To read the identity, the constructor raises the handle's call
 * counter with compare-and-set and calls the UniFFI function on a cloned handle. It then checks
 * the call status, lowers the counter again, copies the returned buffer out as UTF-8 text, and
 * frees the buffer. The sid is taken afterwards from the track's info.
 */
package unnamed;

import io.livekit.ffi.RemoteDataTrack;
import io.livekit.ffi.RustCallChecker;
import io.livekit.ffi.RustBuffer;
import io.livekit.ffi.RustBufferCompanion;
import io.livekit.ffi.UnexpectedCallErrorLifter;
import io.livekit.ffi.UniffiLib;
import io.livekit.ffi.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class RemoteTrackPublisher {
    public final String sid;
    public final String identity;
    public final RemoteDataTrack ffiHandle;

    public RemoteTrackPublisher(RemoteDataTrack ffi) {
        this.ffiHandle = ffi;
        // The cleaner is captured before the call so that the last release can run it.
        NativeHandleCleaner c = ffi.cleanable;

        // This is a compare-and-set retry loop: it rereads the counter until its own increment
        // succeeds, or until a guard exits the loop.
        while (true) {
            AtomicLong counter = ffi.refCount;
            long syncBlock = counter.get();
            // A count of zero means the native object has already been destroyed, so no call may
            // start.
            if (syncBlock == 0L) {
                throw new IllegalStateException(RemoteDataTrack.class.getSimpleName().concat(" object has already been destroyed"));
            }

            // Incrementing Long.MAX_VALUE would overflow. The break leads to the exception after
            // the loop.
            if (syncBlock == Long.MAX_VALUE) {
                break;
            }

            // This fails if another thread changed the count since the read, and the loop then
            // retries with the fresh value. A count of 1 becomes 2 during the call and drops back
            // to 1 afterwards.
            if (counter.compareAndSet(syncBlock, syncBlock + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = ffi.cloneHandle();
                    UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrack_publisher_identity(handle, status);
                    // The status check runs before the finally block, so a reported error
                    // propagates only after the counter has been released.
                    RustCallChecker.check(errorHandler, status);
                } finally {
                    // The counter is released even if the call or the check throws. If the count
                    // reaches zero, this caller is the last holder and runs the cleaner.
                    if (counter.decrementAndGet() == 0L && c != null) {
                        c.clean();
                    }
                }

                String id;
                try {
                    // The native length is narrowed to int to size the copy.
                    byte[] bytes = new byte[(int) buffer.len];
                    buffer.asByteBuffer().get(bytes);
                    id = new String(bytes, kotlin.text.Charsets.UTF_8);
                } finally {
                    // The native buffer is freed after the copy, including when decoding fails.
                    RustBufferCompanion.free(buffer);
                }

                identity = id;
                // The sid comes from a separate info lookup, after identity has been assigned.
                sid = this.ffiHandle.getInfo().sid;
                return;
            }
        }

        throw new IllegalStateException(RemoteDataTrack.class.getSimpleName().concat(" call counter would overflow"));
    }
}
