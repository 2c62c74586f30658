/*
 * Binds the livekit_net native functions through JNA direct mapping, then registers the HTTP
 * client, web socket client and web socket connection callback vtables. Its native methods
 * allocate and free RustBuffers, poll, complete and free Rust futures with void or RustBuffer
 * results, clone and free connection handles, and start send, recv and close calls. Each of those
 * calls returns a future handle. Callers such as WsSendCall pass that handle to
 * UniffiRustCalls.rustCallAsync together with the matching poll, complete and free functions.
 */
package uniffi.livekit_net;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ResourceHolder;

public final class UniffiLib {
    public static final UniffiLib INSTANCE;

    /**
     * Built on first use: java.lang.ref.Cleaner where the platform has it, JNA's cleaner otherwise.
     */
    public static final Lazy cleaner = LazyKt.lazy(ResourceHolder::forPlatform);

    static {
        // Registration has to come first, because the native methods declared below work only
        // after JNA has bound them to the library that libraryName returns.
        Native.register(UniffiLib.class, libraryName());
        INSTANCE = new UniffiLib();
        // The callback vtables are handed over once, at class load, before Rust can call into
        // the Kotlin HTTP and web socket clients.
        INSTANCE.uniffi_livekit_net_fn_init_callback_vtable_httpclient(HttpClientVTable.vtable);
        INSTANCE.uniffi_livekit_net_fn_init_callback_vtable_wsclient(WsClientVTable.vtable);
        INSTANCE.uniffi_livekit_net_fn_init_callback_vtable_wsconnection(WsConnectionVTables.vtable);
    }

    private UniffiLib() {
    }

    /**
     * Same lookup as LibraryLocator, but it reads the livekit_net override property; without
     * either override, both components load livekit_ffi.
     */
    public static synchronized String libraryName() {
        String libOverride = System.getProperty("uniffi.component.livekit_net.libraryOverride");
        return libOverride != null ? libOverride : "livekit_ffi";
    }

    public final native RustBuffer.ByValue ffi_livekit_net_rustbuffer_alloc(long size, UniffiRustCallStatus rustCallStatus);

    public final native void ffi_livekit_net_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus rustCallStatus);

    public final native void ffi_livekit_net_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_livekit_net_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native RustBuffer.ByValue ffi_livekit_net_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void ffi_livekit_net_rust_future_complete_void(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void ffi_livekit_net_rust_future_free_rust_buffer(long handle);

    public final native void ffi_livekit_net_rust_future_free_void(long handle);

    public final native void uniffi_livekit_net_fn_init_callback_vtable_httpclient(UniffiVTableCallbackInterfaceHttpClient vtable);

    public final native void uniffi_livekit_net_fn_init_callback_vtable_wsclient(UniffiVTableCallbackInterfaceWsClient vtable);

    public final native void uniffi_livekit_net_fn_init_callback_vtable_wsconnection(UniffiVTableCallbackInterfaceWsConnection vtable);

    public final native long uniffi_livekit_net_fn_clone_wsconnection(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_net_fn_free_wsconnection(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * Returns a future handle instead of a result, so no call status is passed here; the status is
     * filled in later by the matching complete function.
     */
    public final native long uniffi_livekit_net_fn_method_wsconnection_send(long handle, RustBuffer.ByValue payload);

    public final native long uniffi_livekit_net_fn_method_wsconnection_recv(long handle);

    public final native long uniffi_livekit_net_fn_method_wsconnection_close(long handle);
}
