/*
 * JNA callback for a remote delegate method whose argument is a plain long, with output pointer
 * and status.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 extends Callback {

    public void callback(long uniffiHandle, long args, Pointer outBuf, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
