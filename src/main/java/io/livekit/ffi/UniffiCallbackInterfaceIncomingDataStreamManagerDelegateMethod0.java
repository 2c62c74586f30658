/*
 * JNA callback for a delegate method taking a handle, a long callback value and an argument
 * buffer, with output pointer and status.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod0 extends Callback {

    public void callback(long uniffiHandle, long callback, RustBuffer.ByValue args, Pointer outBuf, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
