/*
 * JNA callback type for an HttpClient method that native code invokes with four RustBuffer
 * arguments. It also passes a completion callback that takes a RustBuffer result, callback data
 * and a dropped-callback struct.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;

import unnamed.InternalException;

public interface UniffiCallbackInterfaceHttpClientMethod0 extends Callback {
	void callback(long uniffiHandle, RustBuffer.ByValue firstBuffer, RustBuffer.ByValue secondBuffer,
			RustBuffer.ByValue thirdBuffer, RustBuffer.ByValue fourthBuffer,
			UniffiForeignFutureCompleteRustBuffer futureCallback, long callbackData,
			UniffiForeignFutureDroppedCallbackStruct droppedCallback)
			throws InternalException;
}
