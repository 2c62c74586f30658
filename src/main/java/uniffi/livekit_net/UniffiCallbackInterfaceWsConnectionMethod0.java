/*
 * JNA callback type for a WsConnection method taking one RustBuffer; it completes through the void
 * callback, so it returns no value.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceWsConnectionMethod0 extends Callback {
	void callback(long uniffiHandle, RustBuffer.ByValue buffer, UniffiForeignFutureCompleteVoid futureCallback,
			long callbackData, UniffiForeignFutureDroppedCallbackStruct droppedCallback)
			throws InternalException;
}
