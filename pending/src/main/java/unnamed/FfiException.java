package unnamed;

public abstract class FfiException extends Exception {
    /**
     * Created once when the class initializes and shared by every subclass.
     */
    public static final io.livekit.ffi.e ffiHandle = new io.livekit.ffi.e();
}
