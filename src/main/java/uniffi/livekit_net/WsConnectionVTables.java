/*
 * Holds the WsConnection callback vtable as one static structure, built once. Its five entries are
 * passed positionally: free, clone, send, recv and closeConnection.
 */
package uniffi.livekit_net;

public abstract class WsConnectionVTables {
    public static final UniffiVTableCallbackInterfaceWsConnection.UniffiByValue vtable = new UniffiVTableCallbackInterfaceWsConnection.UniffiByValue(
            uniffiCallbackInterfaceWsConnection.uniffiFree.INSTANCE,
            uniffiCallbackInterfaceWsConnection.uniffiClone.INSTANCE,
            uniffiCallbackInterfaceWsConnection.send.INSTANCE,
            uniffiCallbackInterfaceWsConnection.recv.INSTANCE,
            uniffiCallbackInterfaceWsConnection.closeConnection.INSTANCE
    );
}
