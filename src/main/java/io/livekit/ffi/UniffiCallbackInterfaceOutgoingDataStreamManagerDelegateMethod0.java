/*
 * JNA callback for a future-based delegate method: it receives an argument buffer, a completion
 * callback with its data, and a struct to fill.
 */
package io.livekit.ffi;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 extends Callback {

    public void callback(long uniffiHandle, RustBuffer.ByValue args, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn) throws InternalException;
}
