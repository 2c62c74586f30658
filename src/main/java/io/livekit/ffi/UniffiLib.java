/*
 * Binds the livekit_ffi native library to this singleton through JNA direct mapping and exposes
 * its raw scaffolding functions. Loading the class registers the library, creates INSTANCE,
 * installs two callback vtables and forces the common library's static setup, so all of that is
 * done before INSTANCE can be used. The functions come in groups: buffer allocation and release, a
 * poll, complete and free triple for each kind of Rust future, and, for each native object type,
 * clone and free plus constructors and methods that take its handle. Synchronous calls report
 * failure through a UniffiRustCallStatus out-parameter, while async methods return a future handle
 * and report through the matching complete call.
 */
package io.livekit.ffi;

import com.sun.jna.Native;

import unnamed.CleanerHolder;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Native methods are bound to this class by Native.register, so each declaration must match a
 * symbol of the loaded library.
 */
public final class UniffiLib {
    /**
     * Assigned only after Native.register in the static block, so the native methods are bound
     * before any caller can reach this instance.
     */
    public static final UniffiLib INSTANCE;

    /**
     * Built on first use: Android's SystemCleaner from API 34, JNA's cleaner below it.
     */
    private static final Lazy cleanerHolder = LazyKt.lazy(() -> new CleanerHolder(Build.VERSION.SDK_INT >= 34 ? 0 : 1));

    static {
        // The library name is read only here, so the override property must be set before this
        // class is first loaded. Later changes do not affect this binding.
        Native.register(UniffiLib.class, libraryName());
        INSTANCE = new UniffiLib();
        // The callback vtables are handed over once, at class load, before any object that calls
        // back into Kotlin can reach Rust.
        INSTANCE.uniffi_livekit_ffi_fn_init_callback_vtable_incomingdatastreammanagerdelegate(IncomingDataStreamManagerHolder.vtable);
        INSTANCE.uniffi_livekit_ffi_fn_init_callback_vtable_remoteparticipantregistrydelegate(RemoteParticipantRegistryVTables.vtable);
        // Reading these fields forces the common library's static setup to run before this class
        // is used.
        uniffi.livekit_common.UniffiLib commonLib = uniffi.livekit_common.UniffiLib.INSTANCE;
    }

    /**
     * Private, so INSTANCE is the only object the native methods can be called on.
     */
    private UniffiLib() {
    }

    /**
     * Returns the override named by the system property if one is set, otherwise the default
     * native library name.
     */
    public static synchronized String libraryName() {
        // The common library reads its own property in LibraryLocator, but both default to
        // "livekit_ffi", so without overrides both registrations bind to the same native library.
        String libOverride = System.getProperty("uniffi.component.livekit_ffi.libraryOverride");
        return libOverride != null ? libOverride : "livekit_ffi";
    }

    /**
     * The cleaner that frees the native object behind each wrapper once the wrapper is gone.
     */
    public static CleanerHolder cleaner() {
        // Kotlin's lazy with only an initializer is synchronized, so concurrent first calls build
        // a single CleanerHolder. The cast is needed because the field is a raw Lazy.
        return (CleanerHolder) cleanerHolder.getValue();
    }

    /**
     * On failure the status is set instead of an exception being thrown. Callers must check it,
     * and also the data pointer, as RustBufferCompanion does for the common library's counterpart.
     */
    public final native RustBuffer.ByValue ffi_livekit_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus rustCallStatus);

    /**
     * The buffer must not be read or freed again after this call.
     */
    public final native void ffi_livekit_ffi_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus rustCallStatus);

    /**
     * Rust calls callback with callbackData once the future can make progress. A pollResult of 0
     * means ready; any other value means poll again. Each handle is polled until ready, then
     * completed once, then freed once.
     */
    public final native void ffi_livekit_ffi_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_livekit_ffi_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_livekit_ffi_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    /**
     * Called once, after a poll reported ready. It returns the future's result and fills the
     * status with any error or panic.
     */
    public final native RustBuffer.ByValue ffi_livekit_ffi_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus rustCallStatus);

    public final native long ffi_livekit_ffi_rust_future_complete_u64(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void ffi_livekit_ffi_rust_future_complete_void(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * Releases the future handle after completion, and also when completion failed. The handle
     * must not be used afterwards.
     */
    public final native void ffi_livekit_ffi_rust_future_free_rust_buffer(long handle);

    public final native void ffi_livekit_ffi_rust_future_free_u64(long handle);

    public final native void ffi_livekit_ffi_rust_future_free_void(long handle);

    /**
     * Rust keeps a pointer to this struct, so it must stay reachable: JNA releases a Structure's
     * memory once the Java object is garbage collected.
     */
    public final native void uniffi_livekit_ffi_fn_init_callback_vtable_incomingdatastreammanagerdelegate(UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate vtable);

    public final native void uniffi_livekit_ffi_fn_init_callback_vtable_remoteparticipantregistrydelegate(UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate vtable);

    /**
     * Returns a second handle to the same native object, which must be freed on its own. Wrappers
     * pass a fresh clone into each method call, as WsSendCall does with cloneHandle.
     */
    public final native long uniffi_livekit_ffi_fn_clone_bytestreamreader(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * Releases one handle. Other clones of the same object stay valid.
     */
    public final native void uniffi_livekit_ffi_fn_free_bytestreamreader(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * The result is a serialized record in a RustBuffer, which the caller must lift and then free.
     */
    public final native RustBuffer.ByValue uniffi_livekit_ffi_fn_method_bytestreamreader_info(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * Async: takes no status and returns a future handle that goes through the poll, complete and
     * free cycle above.
     */
    public final native long uniffi_livekit_ffi_fn_method_bytestreamreader_next(long handle);

    public final native long uniffi_livekit_ffi_fn_clone_bytestreamwriter(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_bytestreamwriter(long handle, UniffiRustCallStatus rustCallStatus);

    public final native RustBuffer.ByValue uniffi_livekit_ffi_fn_method_bytestreamwriter_info(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * The bytes use the common library's buffer type, in the layout FfiConverterBytes.lower
     * writes: a 4-byte big-endian length, then the data.
     */
    public final native long uniffi_livekit_ffi_fn_method_bytestreamwriter_write(long handle, uniffi.livekit_common.RustBuffer.ByValue bytes);

    public final native long uniffi_livekit_ffi_fn_method_bytestreamwriter_close(long handle);

    public final native long uniffi_livekit_ffi_fn_method_bytestreamwriter_close_with_reason(long handle, RustBuffer.ByValue reason);

    public final native long uniffi_livekit_ffi_fn_clone_textstreamreader(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_textstreamreader(long handle, UniffiRustCallStatus rustCallStatus);

    public final native RustBuffer.ByValue uniffi_livekit_ffi_fn_method_textstreamreader_info(long handle, UniffiRustCallStatus rustCallStatus);

    public final native long uniffi_livekit_ffi_fn_method_textstreamreader_next(long handle);

    public final native long uniffi_livekit_ffi_fn_clone_textstreamwriter(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_textstreamwriter(long handle, UniffiRustCallStatus rustCallStatus);

    public final native RustBuffer.ByValue uniffi_livekit_ffi_fn_method_textstreamwriter_info(long handle, UniffiRustCallStatus rustCallStatus);

    public final native long uniffi_livekit_ffi_fn_method_textstreamwriter_write(long handle, RustBuffer.ByValue text);

    public final native long uniffi_livekit_ffi_fn_method_textstreamwriter_close(long handle);

    public final native long uniffi_livekit_ffi_fn_method_textstreamwriter_close_with_reason(long handle, RustBuffer.ByValue reason);

    public final native long uniffi_livekit_ffi_fn_clone_incomingdatastreammanager(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_incomingdatastreammanager(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * The delegate is a handle Rust uses to call back through the vtable installed at class load.
     * The options arrive as a lowered buffer.
     */
    public final native long uniffi_livekit_ffi_fn_constructor_incomingdatastreammanager_new(long delegate, RustBuffer.ByValue options, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_method_incomingdatastreammanager_abort_all_streams(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * The packet uses the common library's buffer type, while the kind uses this library's
     * RustBuffer.
     */
    public final native void uniffi_livekit_ffi_fn_method_incomingdatastreammanager_handle_packet_received(long handle, uniffi.livekit_common.RustBuffer.ByValue packet, RustBuffer.ByValue kind, UniffiRustCallStatus rustCallStatus);

    public final native long uniffi_livekit_ffi_fn_clone_outgoingdatastreammanager(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_outgoingdatastreammanager(long handle, UniffiRustCallStatus rustCallStatus);

    /**
     * Unlike the incoming manager's constructor, the config here is passed as a long rather than a
     * buffer.
     */
    public final native long uniffi_livekit_ffi_fn_constructor_outgoingdatastreammanager_new(long delegate, long config, UniffiRustCallStatus rustCallStatus);

    /**
     * Async like the stream readers and writers: failure surfaces when the returned future is
     * completed.
     */
    public final native long uniffi_livekit_ffi_fn_method_outgoingdatastreammanager_stream_bytes(long handle, RustBuffer.ByValue options);

    public final native long uniffi_livekit_ffi_fn_clone_remotedatatrack(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_remotedatatrack(long handle, UniffiRustCallStatus rustCallStatus);

    public final native RustBuffer.ByValue uniffi_livekit_ffi_fn_method_remotedatatrack_info(long handle, UniffiRustCallStatus rustCallStatus);

    public final native RustBuffer.ByValue uniffi_livekit_ffi_fn_method_remotedatatrack_publisher_identity(long handle, UniffiRustCallStatus rustCallStatus);

    public final native long uniffi_livekit_ffi_fn_clone_remotedatatrackmanager(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_free_remotedatatrackmanager(long handle, UniffiRustCallStatus rustCallStatus);

    public final native long uniffi_livekit_ffi_fn_constructor_remotedatatrackmanager_new(long delegate, RustBuffer.ByValue decryptionProvider, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_subscriber_handles(long handle, RustBuffer.ByValue subscriberHandles, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_method_remotedatatrackmanager_resend_subscription_updates(long handle, UniffiRustCallStatus rustCallStatus);

    public final native void uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_sfu_join_response(long handle, RustBuffer.ByValue joinResponse, UniffiRustCallStatus rustCallStatus);

    /**
     * Takes two separately lowered buffers. Both are inputs, and the call returns nothing.
     */
    public final native void uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_sfu_participant_update(long handle, RustBuffer.ByValue update, RustBuffer.ByValue identity, UniffiRustCallStatus rustCallStatus);

    /**
     * Synchronous, unlike the stream methods: errors come back at once through the status.
     */
    public final native void uniffi_livekit_ffi_fn_method_remotedatatrackmanager_handle_packet_received(long handle, uniffi.livekit_common.RustBuffer.ByValue packet, UniffiRustCallStatus rustCallStatus);
}
