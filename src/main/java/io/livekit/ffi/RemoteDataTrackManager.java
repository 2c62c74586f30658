/*
 * Wraps a native remote data track manager and forwards signaling and packet events to it. The
 * constructor passes the listener either by its own native handle or by registering it in a shared
 * handle map, lowers the key loader and registers a cleanup action. Every forwarding method
 * follows the same order: take a reference under the count, clone the handle, lower the arguments,
 * call native code and check the status. It then releases the reference and cleans up if it held
 * the last one. Subscriber handles, join responses and participant updates lift errors through
 * FfiException2's error sink; resend and packet calls use the unexpected-error lifter.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;
import unnamed.CleanupAction;
import unnamed.Destroyable;
import unnamed.FfiException2;
import unnamed.InternalException;
import unnamed.KeyLoader;
import unnamed.MessageListener;
import unnamed.NativeHandleCleaner;
import unnamed.RemoteDataTrackManagerInterface;

public final class RemoteDataTrackManager implements Destroyable, AutoCloseable, RemoteDataTrackManagerInterface {

    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final NativeHandleCleaner cleanable;

    public RemoteDataTrackManager(
        MessageListener listener,
        KeyLoader keyLoader
    ) {
        super();
        UnexpectedCallErrorLifter callErrorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // A listener that is already a NativeHandleA hands over its existing handle; any other
        // listener is inserted into the callback handle map, and the long returned by insert is
        // passed instead.
        this.handle = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_constructor_remotedatatrackmanager_new(
            listener instanceof NativeHandleA
                ? ((NativeHandleA) listener).getHandle()
                : FfiCallbackConverterBase.handleMap.insert(listener),
            LiftHelper.lower(PillUpdater.INSTANCE, keyLoader),
            status
        );
        // A failed native constructor throws here, so no cleanup action is registered for it.
        RustCallChecker.check(callErrorHandler, status);
        // The cleanup action captures the handle so that clean() can release the native manager.
        this.cleanable = UniffiLib.cleaner().register(
            new CleanupAction(handle, 6),
            this
        );
    }

    /**
     * Forwards a subscriber-handles payload as lowered bytes; native errors are lifted through
     * FfiException2's error sink.
     */
    public final void handleSubscriberHandles(
        byte[] payload
    ) throws InternalException {
            final NativeHandleCleaner c = this.cleanable;
            final AtomicLong counter = this.refCount;
            // Same acquire loop as every method here: a zero count means destroyed and throws,
            // Long.MAX_VALUE would overflow and throws, and otherwise the count is raised by one
            // atomically.
            while (true) {
              final long it = counter.get();
              if (it == 0L) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " object has already been destroyed"
                  );
              }
              if (it == Long.MAX_VALUE) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " call counter would overflow"
                  );
              }
              if (counter.compareAndSet(it, it + 1L)) break;
            }
            try {
                // The native call receives a clone of the handle, not the stored one.
                final long obj = cloneHandle();
                RustBufferLifter errorHandler = FfiException2.errorSink;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_subscriber_handles(
                    obj,
                    LiftHelper.lower(ByteArrayConverter.INSTANCE, payload),
                    status
                );
                RustCallChecker.check(errorHandler, status);
            } finally {
            // Releases this call's reference; e.g. if destroy dropped the count from 2 to 1
            // mid-call, this decrement reaches 0 and frees the native manager.
            if (this.refCount.decrementAndGet() == 0L && c != null) {
                c.clean();
            }
        }
    }

    /**
     * Asks native code to resend subscription updates; it takes no arguments and lifts failures
     * through the unexpected-error lifter.
     */
    public final void resendSubscriptionUpdates() throws InternalException {
            final NativeHandleCleaner c = this.cleanable;
            final AtomicLong counter = this.refCount;
            while (true) {
              final long it = counter.get();
              if (it == 0L) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " object has already been destroyed"
                  );
              }
              if (it == Long.MAX_VALUE) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " call counter would overflow"
                  );
              }
              if (counter.compareAndSet(it, it + 1L)) break;
            }
            try {
                final long obj = cloneHandle();
                UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrackmanager_resend_subscription_updates(
                    obj,
                    status
                );
                RustCallChecker.check(errorHandler, status);
            } finally {
                // Same release as the other methods: whichever holder drops the count to 0 runs
                // the cleaner.
                if (this.refCount.decrementAndGet() == 0L && c != null) {
                    c.clean();
                }
            }
        }

    @Override
    public final synchronized void close() {
        this.destroy();
    }

    @Override
    public final void destroy() {
        // Only the first destroy or close drops the wrapper's own reference; later calls do
        // nothing.
        if (this.destroyed.compareAndSet(false, true)) {
            // While calls are still in flight the count stays above 0, and the last of those calls
            // runs the cleaner instead.
            if (this.refCount.decrementAndGet() == 0L) {
                final NativeHandleCleaner c = this.cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Forwards a join response payload; failures are lifted through FfiException2's error sink.
     */
    public final void handleSfuJoinResponse(
        byte[] payload
    ) throws InternalException {
            final NativeHandleCleaner c = this.cleanable;
            final AtomicLong counter = this.refCount;
            while (true) {
              final long it = counter.get();
              if (it == 0L) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " object has already been destroyed"
                  );
              }
              if (it == Long.MAX_VALUE) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " call counter would overflow"
                  );
              }
              if (counter.compareAndSet(it, it + 1L)) break;
            }
            try {
                final long obj = cloneHandle();
                RustBufferLifter errorHandler = FfiException2.errorSink;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_sfu_join_response(
                    obj,
                    LiftHelper.lower(ByteArrayConverter.INSTANCE, payload),
                    status
                );
                RustCallChecker.check(errorHandler, status);
            } finally {
            if (this.refCount.decrementAndGet() == 0L && c != null) {
                c.clean();
            }
        }
    }

    /**
     * Forwards a participant update payload together with the identity encoded as UTF-8; it can
     * also throw CharacterCodingException while encoding.
     */
    public final void handleSfuParticipantUpdate(
        byte[] payload,
        String identity
    ) throws CharacterCodingException, InternalException {
            final NativeHandleCleaner c = this.cleanable;
            final AtomicLong counter = this.refCount;
            while (true) {
              final long it = counter.get();
              if (it == 0L) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " object has already been destroyed"
                  );
              }
              if (it == Long.MAX_VALUE) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " call counter would overflow"
                  );
              }
              if (counter.compareAndSet(it, it + 1L)) break;
            }
            try {
                final long obj = cloneHandle();
                RustBufferLifter errorHandler = FfiException2.errorSink;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The payload is lowered through the same byte-array converter that the other
                // handlers use.
                RustBuffer.ByValue payloadBuffer = LiftHelper.lower(ByteArrayConverter.INSTANCE, payload);
                // Encode the string strictly and copy it into a freshly allocated Rust buffer.
                CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                // REPORT makes malformed input throw CharacterCodingException rather than being
                // replaced.
                encoder.onMalformedInput(CodingErrorAction.REPORT);
                ByteBuffer encoded = encoder.encode(CharBuffer.wrap(identity));
                // The buffer is sized by encoded.limit(), the byte count; e.g. an identity of two
                // 3-byte characters needs 6 bytes, not 2.
                RustBuffer.ByValue identityBuffer = RustBufferCompanion.alloc(encoded.limit());
                // Copies the encoded bytes into the Rust buffer, whose length matches the size
                // requested above.
                identityBuffer.asByteBuffer().put(encoded);
                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_sfu_participant_update(
                    obj,
                    payloadBuffer,
                    identityBuffer,
                    status
                );
                RustCallChecker.check(errorHandler, status);
            } finally {
            if (this.refCount.decrementAndGet() == 0L && c != null) {
                c.clean();
            }
        }
    }

    /**
     * Forwards a received packet; unlike the other handlers, it lowers the bytes with the
     * livekit_common byte converter.
     */
    public final void handlePacketReceived(
        byte[] packet
    ) throws InternalException {
            final NativeHandleCleaner c = this.cleanable;
            final AtomicLong counter = this.refCount;
            while (true) {
              final long it = counter.get();
              if (it == 0L) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " object has already been destroyed"
                  );
              }
              if (it == Long.MAX_VALUE) {
                  throw new IllegalStateException(
                      RemoteDataTrackManager.class.getSimpleName() +
                          " call counter would overflow"
                  );
              }
              if (counter.compareAndSet(it, it + 1L)) break;
            }
            try {
                final long obj = cloneHandle();
                UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_packet_received(
                    obj,
                    uniffi.livekit_common.FfiConverterBytes.INSTANCE.lower(packet),
                    status
                );
                RustCallChecker.check(errorHandler, status);
            } finally {
            if (this.refCount.decrementAndGet() == 0L && c != null) {
                c.clean();
            }
        }
    }

    /**
     * Gets a new native handle for the same manager; unlike the other wrappers, it declares
     * InternalException instead of rethrowing through a helper.
     */
    public final long cloneHandle() throws InternalException {
        final long it = this.handle;
        // A zero handle means there is no native object to clone.
        if (it == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
        }
        final long ret;
        UnexpectedCallErrorLifter callErrorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        ret = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_remotedatatrackmanager(
            it,
            status
        );
        RustCallChecker.check(callErrorHandler, status);
        return ret;
    }
}
