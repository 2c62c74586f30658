/*
 * JNA callback that native code calls with a handle and which returns a new long handle.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceClone extends Callback {

    public long callback(long handle) throws InternalException;
}
