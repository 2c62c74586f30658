/*
 * Holds one shared vtable exposing the WsClient callback interface to native code, built from the
 * free, clone and connect callbacks.
 */
package uniffi.livekit_net;

public abstract class WsClientVTable {
	public static final UniffiVTableCallbackInterfaceWsClient.UniffiByValue vtable = new UniffiVTableCallbackInterfaceWsClient.UniffiByValue(
			uniffiCallbackInterfaceWsClient.uniffiFree.INSTANCE,
			uniffiCallbackInterfaceWsClient.uniffiClone.INSTANCE,
			uniffiCallbackInterfaceWsClient.connect.INSTANCE
	);
}
