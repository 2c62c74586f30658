/*
 * JNA callback taking an argument buffer that writes an int result through an IntByReference and
 * reports a call status.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.IntByReference;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 extends Callback {

    public void callback(long uniffiHandle, RustBuffer.ByValue args, IntByReference outLength, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
