/*
 * JNA callback for a local data track delegate method taking one argument buffer, an output
 * pointer and status.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod0 extends Callback {

    public void callback(long uniffiHandle, RustBuffer.ByValue args, Pointer outBuf, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
