/*
 * Wraps a native text-stream-reader handle and manages its release. The constructor registers a
 * cleanup action, made from the handle alone, with UniffiLib's cleaner. destroy, or close through
 * try-with-resources, triggers that cleanup at most once. uniffiCloneHandle obtains another native
 * handle to the same object and raises call errors unchecked.
 */
package io.livekit.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanupAction;
import unnamed.InternalException;
import unnamed.Destroyable;
import unnamed.NativeHandleCleaner;

public final class TextStreamReader implements Destroyable, AutoCloseable {

    /**
     * Set by the first destroy, so repeated calls from any thread become no-ops.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Begins at 1 for this owner; cleanup happens only when it falls to zero.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final NativeHandleCleaner cleanable;

    public TextStreamReader(long handle) {
        this.handle = handle;

        cleanable = UniffiLib.cleaner().register(
                new CleanupAction(
                        handle,
                        7
                ),
                this
        );
    }

    public final long uniffiCloneHandle() {
        try {
            long handle = this.handle;
            // Zero stands for no native object, so the method fails before any native call.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
            }
            UnexpectedCallErrorLifter errorLifter = UnexpectedCallErrorLifter.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_textstreamreader(handle, status);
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
            // Cleanup runs only at zero; for example, the count drops from 1 to 0 on the first
            // destroy when nothing else holds a count.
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
