package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import unnamed.InternalException;

/**
 * JNA callback type; its single method releases a handle and returns nothing.
 */
public interface UniffiCallbackInterfaceFree extends Callback {
    public void callback(long handle) throws InternalException;
}
