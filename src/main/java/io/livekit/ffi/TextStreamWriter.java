/*
 * Wraps a native text-stream-writer handle and manages its release. The constructor registers a
 * cleanup action, built from the handle only, with UniffiLib's cleaner. destroy, or close through
 * try-with-resources, runs that cleanup no more than once. uniffiCloneHandle asks native code for
 * a second handle to the same object and rethrows failures unchecked.
 */
package io.livekit.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanupAction;
import unnamed.InternalException;
import unnamed.Destroyable;
import unnamed.NativeHandleCleaner;

public final class TextStreamWriter implements Destroyable, AutoCloseable {

    /**
     * The first destroy sets this flag, so any later destroy or close does nothing.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for this owner; the handle is cleaned only once the count reaches zero.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final NativeHandleCleaner cleanable;

    public TextStreamWriter(long handle) {
        this.handle = handle;

        cleanable = UniffiLib.cleaner().register(
                new CleanupAction(
                        handle,
                        8
                ),
                this
        );
    }

    public final long uniffiCloneHandle() {
        try {
            long handle = this.handle;
            // A zero handle has no native object, so the clone is refused before calling native
            // code.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
            }
            UnexpectedCallErrorLifter errorLifter = UnexpectedCallErrorLifter.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_textstreamwriter(handle, status);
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
