/*
 * JNA callback type through which native code asks Java for a new handle derived from an existing
 * one.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceClone extends Callback {
	long callback(long handle) throws InternalException;
}
