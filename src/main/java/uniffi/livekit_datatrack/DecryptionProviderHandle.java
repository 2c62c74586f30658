/*
 * Wraps a native decryption provider handle as a KeyLoader. Its load sends an encrypted payload
 * and an identity to Rust and returns the decrypted bytes. Lifetime is counted in useCount: it
 * starts at 1 for the owner, each load holds one extra count while its native call runs, and close
 * drops the owner's count once. Whichever release brings the count to zero runs the cleanable,
 * which the constructor registers with a platform cleaner or a fallback reference factory.
 */
package uniffi.livekit_datatrack;

import java.lang.ref.Cleaner;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;
import unnamed.FallbackCleanable;
import unnamed.NativeHandleCleaner;
import unnamed.CleanupAction;
import unnamed.ResourceHolder;
import unnamed.DecryptionError;
import unnamed.EncryptedPayload;
import unnamed.InternalException;
import unnamed.KeyLoader;
import unnamed.JavaCleanable;
import unnamed.ReferenceFactory;

public final class DecryptionProviderHandle implements AutoCloseable, KeyLoader {
    /**
     * Native handle; cloneHandle refuses 0.
     */
    public final long handle;
    public final NativeHandleCleaner cleanable;
    /**
     * Guards close so that repeated calls release the owner's count only once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicLong useCount = new AtomicLong(1L);

    public DecryptionProviderHandle(long handle) {
        super();
        this.handle = handle;
        ResourceHolder selector = (ResourceHolder) UniffiLib.registry.getValue();
        CleanupAction cleanupAction = new CleanupAction(handle, 2);
        NativeHandleCleaner ref;
        // Register with the platform cleaner when available, otherwise with the fallback reference factory
        switch (selector.kind) {
            case 0:
                // Cleaner.register runs cleanupAction once this object becomes phantom reachable.
                ref = new JavaCleanable(((Cleaner) selector.value).register(this, cleanupAction), 14);
                break;
            default:
                ref = new FallbackCleanable(((ReferenceFactory) selector.value).register(cleanupAction, this), 1);
                break;
        }
        this.cleanable = ref;
    }

    @Override
    public final synchronized void close() {
        // Only the first close gets past compareAndSet.
        if (closed.compareAndSet(false, true)) {
            // If a load is still running, its own decrement reaches zero later and does the
            // cleaning instead.
            if (useCount.decrementAndGet() == 0L && cleanable != null) cleanable.clean();
        }
    }

    public final long cloneHandle() {
        try {
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object", 5);
            }
            uniffi.livekit_datatrack.CallErrorHandler _callErrorHandler = uniffi.livekit_datatrack.CallErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            // Each native method call gets a fresh clone from Rust rather than the stored handle
            // itself.
            long _result = UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_clone_decryptionprovider(handle, _status);
            RustCallSupport.checkCallStatus(_callErrorHandler, _status);
            return _result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final byte[] load(EncryptedPayload data, String identity) {
        try {
            NativeHandleCleaner cleanable = this.cleanable;
            uniffi.livekit_common.FfiConverterBytes bytesConverter = uniffi.livekit_common.FfiConverterBytes.INSTANCE;
            // Keep the handle alive while the native call runs
            while (true) {
                AtomicLong useCount = this.useCount;
                long count = useCount.get();
                // Zero means the last count is gone and the cleanable has already run.
                if (count == 0L) {
                    throw new IllegalStateException(DecryptionProviderHandle.class.getSimpleName().concat(" object has already been destroyed"));
                }
                // Incrementing past Long.MAX_VALUE would wrap negative, so the loop exits to the
                // overflow error.
                if (count == Long.MAX_VALUE) {
                    break;
                }
                // On a lost race the count has changed; the loop rereads it and tries again.
                if (useCount.compareAndSet(count, count + 1L)) {
                    uniffi.livekit_common.RustBuffer.ByValue result;
                    try {
                        long clonedHandle = cloneHandle();
                        DecryptionErrorLifter errorHandler = DecryptionError.errorHandler;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib lib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue payloadBuffer = ConverterHelper.lower(EncryptedPayloadConverter.INSTANCE, data);
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        // The identity is encoded to UTF-8 and copied into a Rust buffer of
                        // exactly its byte length. For example, "abc" takes 3 bytes, while each
                        // accented letter adds 2.
                        ByteBuffer identityBytes = encoder.encode(CharBuffer.wrap(identity));
                        long identityLength = identityBytes.limit();
                        RustBuffer.ByValue identityBuffer = RustBufferHelper.allocRustBuffer(identityLength);
                        identityBuffer.asByteBuffer().put(identityBytes);
                        result = lib.uniffi_livekit_datatrack_fn_method_decryptionprovider_decrypt(clonedHandle, payloadBuffer, identityBuffer, status);
                        // The DecryptionError lifter is passed so that an error status can be
                        // lifted into that type.
                        RustCallSupport.checkCallStatus(errorHandler, status);
                    } finally {
                        // Runs on success or failure, so a load racing with close still releases
                        // the native object.
                        if (useCount.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                    return (byte[]) bytesConverter.lift(result);
                }
            }
            throw new IllegalStateException(DecryptionProviderHandle.class.getSimpleName().concat(" call counter would overflow"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
