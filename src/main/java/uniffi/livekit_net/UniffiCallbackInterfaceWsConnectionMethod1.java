/*
 * JNA callback type for a WsConnection method with no arguments besides the handle, completing
 * with a RustBuffer result.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceWsConnectionMethod1 extends Callback {
	void callback(long uniffiHandle, UniffiForeignFutureCompleteRustBuffer futureCallback, long callbackData,
			UniffiForeignFutureDroppedCallbackStruct droppedCallback)
			throws InternalException;
}
