/*
 * Wraps a native byte-stream-writer handle and manages its release. The constructor registers a
 * cleanup action, built only from the handle, with UniffiLib's cleaner. destroy, or close through
 * try-with-resources, runs that cleanup no more than once. uniffiCloneHandle requests a second
 * native handle to the same object and rethrows any failure unchecked.
 */
package io.livekit.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanupAction;
import unnamed.InternalException;
import unnamed.Destroyable;
import unnamed.NativeHandleCleaner;

public final class ByteStreamWriter implements Destroyable, AutoCloseable {

    /**
     * Flipped by the first destroy; later calls find it true and return without effect.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for this owner; the handle is cleaned only when the count hits zero.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final NativeHandleCleaner cleanable;

    public ByteStreamWriter(long handle) {
        this.handle = handle;

        cleanable = UniffiLib.cleaner().register(
                new CleanupAction(
                        handle,
                        1
                ),
                this
        );
    }

    public final long uniffiCloneHandle() {
        try {
            long handle = this.handle;
            // A zero handle has no native object behind it, so the call is refused before reaching
            // native code.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
            }
            UnexpectedCallErrorLifter errorLifter = UnexpectedCallErrorLifter.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_bytestreamwriter(handle, status);
            RustCallChecker.check(errorLifter, status);
            return cloned;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    @Override
    public void destroy() {
        if (this.closed.compareAndSet(false, true)) {
            // Cleanup happens only at zero; for example, the first destroy takes the count from 1
            // to 0 when no other count is held.
            if (this.refCount.decrementAndGet() == 0L) {
                final NativeHandleCleaner cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
