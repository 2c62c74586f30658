/*
 * Holds one shared vtable that exposes the HttpClient callback interface to native code, built
 * from the free, clone and request callbacks.
 */
package uniffi.livekit_net;

public abstract class HttpClientVTable {
	public static final UniffiVTableCallbackInterfaceHttpClient.UniffiByValue vtable = new UniffiVTableCallbackInterfaceHttpClient.UniffiByValue(
			uniffiCallbackInterfaceHttpClient.uniffiFree.INSTANCE,
			uniffiCallbackInterfaceHttpClient.uniffiClone.INSTANCE,
			uniffiCallbackInterfaceHttpClient.request.INSTANCE
	);
}
