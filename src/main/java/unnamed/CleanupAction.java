/*
 * Frees a native object, held by its handle, through the generated UniFFI bindings when run. run
 * picks the library by kind: 2 goes to the datatrack library, 9 to the net library, and every
 * other kind to the ffi library, where a nested switch picks the free function. Each branch passes
 * a fresh call status to the free call and then has that library's checker examine it. This way, a
 * failure the native side reports in the status reaches the caller through the checker.
 */
package unnamed;

/**
 * What a cleaner runs once the wrapper of a native object is gone: it frees that object on the Rust
 * side. The kind names the object's type, and so the free function to call.
 */
public final class CleanupAction implements Runnable {
    public final long handle;
    /**
     * Selects both the library and the free function. Values 2 and 9 have their own libraries, and
     * every other value, listed or not, goes to the ffi branch.
     */
    public final int kind;

    public CleanupAction(long handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Handle 0 is the no-object marker; there is nothing to free.
        if (handle == 0L) {
            return;
        }
        switch (kind) {
            case 2: {
                // The free call fills this status and the checker reads it right after. Checking
                // comes second because the status holds nothing until the call has run.
                uniffi.livekit_datatrack.UniffiRustCallStatus status = new uniffi.livekit_datatrack.UniffiRustCallStatus();
                uniffi.livekit_datatrack.UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_free_decryptionprovider(handle, status);
                uniffi.livekit_datatrack.RustCallSupport.checkCallStatus(uniffi.livekit_datatrack.CallErrorHandler.INSTANCE, status);
                return;
            }
            case 9: {
                uniffi.livekit_net.UniffiRustCallStatus status = new uniffi.livekit_net.UniffiRustCallStatus();
                uniffi.livekit_net.UniffiLib.INSTANCE.uniffi_livekit_net_fn_free_wsconnection(handle, status);
                uniffi.livekit_net.UniffiRustCalls.INSTANCE.checkCallStatus(uniffi.livekit_net.UnexpectedCallErrorLifter.INSTANCE, status);
                return;
            }
            default: {
                io.livekit.ffi.UniffiRustCallStatus status = new io.livekit.ffi.UniffiRustCallStatus();
                io.livekit.ffi.UniffiLib lib = io.livekit.ffi.UniffiLib.INSTANCE;
                switch (kind) {
                    case 0:
                        lib.uniffi_livekit_ffi_fn_free_bytestreamreader(handle, status);
                        break;
                    case 1:
                        lib.uniffi_livekit_ffi_fn_free_bytestreamwriter(handle, status);
                        break;
                    case 3:
                        lib.uniffi_livekit_ffi_fn_free_incomingdatastreammanager(handle, status);
                        break;
                    case 4:
                        lib.uniffi_livekit_ffi_fn_free_outgoingdatastreammanager(handle, status);
                        break;
                    case 5:
                        lib.uniffi_livekit_ffi_fn_free_remotedatatrack(handle, status);
                        break;
                    case 6:
                        lib.uniffi_livekit_ffi_fn_free_remotedatatrackmanager(handle, status);
                        break;
                    case 7:
                        lib.uniffi_livekit_ffi_fn_free_textstreamreader(handle, status);
                        break;
                    // Kind 8 lands here, and so does any kind not listed above (for example 10 or
                    // -1), which is then freed as a text stream writer.
                    default:
                        lib.uniffi_livekit_ffi_fn_free_textstreamwriter(handle, status);
                        break;
                }
                io.livekit.ffi.RustCallChecker.check(io.livekit.ffi.UnexpectedCallErrorLifter.INSTANCE, status);
                return;
            }
        }
    }
}
