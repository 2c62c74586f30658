/*
 * Picks the native library to load: the livekit_common override system property when set,
 * otherwise livekit_ffi.
 */
package uniffi.livekit_common;

public final class LibraryLocator {
    private LibraryLocator() {
    }

    public static synchronized String libraryName() {
        String libOverride = System.getProperty("uniffi.component.livekit_common.libraryOverride");
        if (libOverride != null) {
            return libOverride;
        }
        return "livekit_ffi";
    }
}
