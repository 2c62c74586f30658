package unnamed;

/**
 * An error the net library reports, one subclass per variant. ErrorConverter in uniffi.livekit_net
 * moves each variant across the FFI with its tag and fields.
 */
public abstract class ExceptionBase extends Exception {
}
