/*
 * JNA callback without arguments that fills a passed RustBuffer for its return value.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 extends Callback {

    public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
