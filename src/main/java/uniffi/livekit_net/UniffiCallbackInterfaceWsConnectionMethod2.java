/*
 * JNA callback type for a WsConnection method with no arguments besides the handle, completing
 * through the void callback.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceWsConnectionMethod2 extends Callback {
	void callback(long uniffiHandle, UniffiForeignFutureCompleteVoid futureCallback, long callbackData,
			UniffiForeignFutureDroppedCallbackStruct droppedCallback)
			throws InternalException;
}
