/*
 * Binds this class's native methods to the Rust library through JNA direct mapping. During class
 * initialization it also installs the decryption and encryption provider callback tables. Other
 * classes reach the native functions through INSTANCE.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ResourceHolder;

public final class UniffiLib {
    /**
     * Declared before the static block, so INSTANCE already exists when the block calls through
     * it.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    /**
     * Built on first use by ResourceHolder.forPlatform; DecryptionProviderHandle reads it to
     * choose a cleaner.
     */
    public static final Lazy registry = LazyKt.lazy(ResourceHolder::forPlatform);

    static {
        // Must run before any native method below is called, including the vtable installs that
        // follow.
        Native.register(UniffiLib.class, RustCallSupport.libraryName());
        INSTANCE.uniffi_livekit_datatrack_fn_init_callback_vtable_decryptionprovider(DecryptionProviderCallbacks.INSTANCE);
        INSTANCE.uniffi_livekit_datatrack_fn_init_callback_vtable_encryptionprovider(EncryptionProviderCallbacks.INSTANCE);
        int initMarker = uniffi.livekit_common.IntegrityCheckingUniffiLib.INITIAL_VALUE; // Force static initializer
        uniffi.livekit_common.UniffiLib commonLib = uniffi.livekit_common.UniffiLib.INSTANCE; // Force static initializer
    }

    public final native void ffi_livekit_datatrack_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus rustCallStatus);

    public final native RustBuffer.ByValue ffi_livekit_datatrack_rustbuffer_alloc(long size, UniffiRustCallStatus rustCallStatus);

    public final native long uniffi_livekit_datatrack_fn_clone_decryptionprovider(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_datatrack_fn_init_callback_vtable_decryptionprovider(UniffiVTableCallbackInterfaceDecryptionProvider vtableDecryptionProvider);

    public final native void uniffi_livekit_datatrack_fn_init_callback_vtable_encryptionprovider(UniffiVTableCallbackInterfaceEncryptionProvider vtableEncryptionProvider);

    /**
     * The result comes back as a livekit_common RustBuffer, so that module's converters lift it.
     */
    public final native uniffi.livekit_common.RustBuffer.ByValue uniffi_livekit_datatrack_fn_method_decryptionprovider_decrypt(long ptr, RustBuffer.ByValue payload, RustBuffer.ByValue identity, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_datatrack_fn_free_decryptionprovider(long handle, UniffiRustCallStatus rustCallStatus);
}
