/*
 * JNA callback shaped like method 0: handle, long callback value, argument buffer, output pointer
 * and call status.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 extends Callback {

    public void callback(long uniffiHandle, long callback, RustBuffer.ByValue args, Pointer outBuf, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
