/*
 * JNA callback for a delegate method taking two argument buffers by value, with an output pointer
 * and call status.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 extends Callback {

    public void callback(long uniffiHandle, RustBuffer.ByValue args, RustBuffer.ByValue args2, Pointer outBuf, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
