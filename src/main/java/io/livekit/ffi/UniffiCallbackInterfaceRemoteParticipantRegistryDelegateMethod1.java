/*
 * JNA callback taking an argument buffer that fills a passed RustBuffer with its return value.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 extends Callback {

    public void callback(long uniffiHandle, RustBuffer.ByValue args, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
