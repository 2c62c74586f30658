/*
 * Wraps a native outgoing data stream manager built from a packet sender and a config source. The
 * constructor lowers both arguments into native form, calls the native constructor and checks the
 * call status. It then registers a cleanup action bound to the new handle. destroy and close share
 * a one-shot flag and a reference count that starts at 1, and only the drop to zero runs the
 * cleaner. cloneHandle asks native code for a fresh handle to the same object.
 */
package io.livekit.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanupAction;
import unnamed.Destroyable;
import unnamed.InternalException;
import unnamed.NativeHandleCleaner;
import unnamed.PacketConfigSource;
import unnamed.PacketSender;

public final class OutgoingDataStreamManager implements Destroyable, AutoCloseable {
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the wrapper's own reference; destroy removes it, and the cleaner runs only
     * when the count reaches 0.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final NativeHandleCleaner cleanable;

    public OutgoingDataStreamManager(
          PacketSender sender,
          PacketConfigSource config
    ) {
        super();
        UnexpectedCallErrorLifter callErrorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        this.handle = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_constructor_outgoingdatastreammanager_new(
            DataStreamSenderConverter.INSTANCE.lower(sender),
            ConfigAdapterConverter.INSTANCE.lower(config),
            status
        );
        // A failed native call throws here, so the constructor exits before any cleanup action is
        // registered.
        RustCallChecker.check(callErrorHandler, status);
        // The cleanup action captures the handle so that clean() can release the native object.
        this.cleanable = UniffiLib.cleaner().register(
            new CleanupAction(handle, 4),
            this
        );
    }

    public final long cloneHandle() {
        try {
            final long it = this.handle;
            // A zero handle means there is no native object to clone, so the call is refused.
            if (it == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
            }
            UnexpectedCallErrorLifter callErrorHandler = UnexpectedCallErrorLifter.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            final long ret = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_outgoingdatastreammanager(
                it,
                status
            );
            RustCallChecker.check(callErrorHandler, status);
            return ret;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final synchronized void close() {
        this.destroy();
    }

    @Override
    public final void destroy() {
        // compareAndSet lets only the first destroy or close drop the count; e.g. calling close
        // twice leaves the count at 0, not -1.
        if (this.destroyed.compareAndSet(false, true)) {
            if (this.refCount.decrementAndGet() == 0L) {
                final NativeHandleCleaner c = this.cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
