package unnamed;

/**
 * Abstract checked exception whose class holds one shared LiveKit ObjectErrorLifter.
 */
public abstract class FfiException extends Exception {
    public static final io.livekit.ffi.ObjectErrorLifter ffiHandle = new io.livekit.ffi.ObjectErrorLifter();
}
