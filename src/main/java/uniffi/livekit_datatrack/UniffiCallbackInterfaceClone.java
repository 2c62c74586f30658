package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import unnamed.InternalException;

/**
 * JNA callback type; its single method takes a handle and returns a new handle to the same object.
 */
public interface UniffiCallbackInterfaceClone extends Callback {
    public long callback(long handle) throws InternalException;
}
