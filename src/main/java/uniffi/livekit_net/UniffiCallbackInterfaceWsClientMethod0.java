/*
 * JNA callback type for a WsClient method taking two RustBuffer arguments and an extra handle. Its
 * result is returned through a RustBuffer completion callback.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceWsClientMethod0 extends Callback {
	void callback(long uniffiHandle, RustBuffer.ByValue firstBuffer, RustBuffer.ByValue secondBuffer,
			long extraHandle, UniffiForeignFutureCompleteRustBuffer futureCallback, long callbackData,
			UniffiForeignFutureDroppedCallbackStruct droppedCallback)
			throws InternalException;
}
