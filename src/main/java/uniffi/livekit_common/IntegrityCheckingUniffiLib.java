package uniffi.livekit_common;

import com.sun.jna.Native;

public final class IntegrityCheckingUniffiLib {
    public static final int INITIAL_VALUE = 0;

    public final native int ffi_livekit_common_uniffi_contract_version();

    // Binds the native methods once and refuses to run against a library built for another contract version.
    static {
        IntegrityCheckingUniffiLib lib = new IntegrityCheckingUniffiLib();
        // Registration must come before the version call below, since an unbound native method
        // cannot be invoked.
        Native.register(IntegrityCheckingUniffiLib.class, LibraryLocator.libraryName());
        if (30 != lib.ffi_livekit_common_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }
}
