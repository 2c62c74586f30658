/*
 * Wraps a native remote data track whose handle is handed in already created. getInfo guards its
 * native call with the shared reference count: it takes a reference while the object is alive,
 * clones the handle and fetches the info buffer. It then releases the reference and runs the
 * cleaner if destroy happened meanwhile. destroy and close drop the wrapper's own reference once,
 * so the native track is freed only after in-flight calls finish.
 */
package io.livekit.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanupAction;
import unnamed.DataTrackInfo;
import unnamed.Destroyable;
import unnamed.InternalException;
import unnamed.NativeHandleCleaner;

public final class RemoteDataTrack implements Destroyable, AutoCloseable {

    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final NativeHandleCleaner cleanable;

    /**
     * Takes ownership of the given handle; the cleanup action registered here releases it once the
     * count reaches zero.
     */
    public RemoteDataTrack(long handle) {
        super();
        this.handle = handle;
        this.cleanable = UniffiLib.cleaner().register(
            new CleanupAction(handle, 5),
            this
        );
    }

    public final DataTrackInfo getInfo() {
        final NativeHandleCleaner c = this.cleanable;
        FfiStructConverter decl = FfiStructConverter.INSTANCE;
        // Retry loop that raises the count only while it is still positive, so a call can never
        // revive an object whose count already hit 0.
        while (true) {
            final AtomicLong counter = this.refCount;
            final long it = counter.get();
            if (it == 0L) {
                throw new IllegalStateException(
                    RemoteDataTrack.class.getSimpleName() + " object has already been destroyed"
                );
            }
            // Refuses to go past Long.MAX_VALUE, since adding one there would wrap the count to a
            // negative value.
            if (it == Long.MAX_VALUE) {
                throw new IllegalStateException(
                    RemoteDataTrack.class.getSimpleName() + " call counter would overflow"
                );
            }
            // If another thread changed the count between get and compareAndSet, the loop rereads
            // it and tries again.
            if (counter.compareAndSet(it, it + 1L)) break;
        }
        RustBuffer.ByValue _retval;
        try {
            // The native method is passed a fresh clone of the handle, not the stored one.
            final long obj = cloneHandle();
            UnexpectedCallErrorLifter callErrorHandler = UnexpectedCallErrorLifter.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            _retval = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrack_info(
                obj,
                status
            );
            RustCallChecker.check(callErrorHandler, status);
        } finally {
            // Undoes this call's increment; e.g. if destroy dropped the count from 2 to 1
            // mid-call, this decrement reaches 0 and this call frees the native track.
            if (this.refCount.decrementAndGet() == 0L && c != null) {
                c.clean();
            }
        }
        // The buffer is converted to track info only after the reference has been released.
        return LiftHelper.lift(decl, _retval);
    }

    @Override
    public final synchronized void close() {
        this.destroy();
    }

    @Override
    public final void destroy() {
        if (this.destroyed.compareAndSet(false, true)) {
            if (this.refCount.decrementAndGet() == 0L) {
                final NativeHandleCleaner c = this.cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    public final long cloneHandle() {
        try {
            final long it = this.handle;
            if (it == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
            }
            final long ret;
            UnexpectedCallErrorLifter callErrorHandler = UnexpectedCallErrorLifter.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            ret = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_remotedatatrack(
                it,
                status
            );
            RustCallChecker.check(callErrorHandler, status);
            return ret;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
