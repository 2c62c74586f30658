package uniffi.livekit_common;

import com.sun.jna.Native;

/**
 * Native methods are bound to this class by Native.register, so each declaration must match a
 * symbol of the loaded library.
 */
public final class UniffiLib {
    public static final UniffiLib INSTANCE;

    static {
        // The contract version is checked first: IntegrityCheckingUniffiLib refuses a library
        // built for another version before any function here can be called.
        new IntegrityCheckingUniffiLib();
        Native.register(UniffiLib.class, LibraryLocator.libraryName());
        INSTANCE = new UniffiLib();
    }

    private UniffiLib() {
    }

    public final native RustBuffer.ByValue ffi_livekit_common_rustbuffer_alloc(long size, UniffiRustCallStatus rustCallStatus);

    public final native void ffi_livekit_common_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus rustCallStatus);
}
