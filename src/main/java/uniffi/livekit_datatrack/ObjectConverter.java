package uniffi.livekit_datatrack;

/**
 * A converter for an object type: the object crosses the FFI as a handle rather than by value.
 */
public interface ObjectConverter extends Converter {
}
