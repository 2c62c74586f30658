package uniffi.livekit_net;

import com.sun.jna.Structure;

/**
 * The WsConnection callback interface that Rust calls on a Kotlin web socket connection. JNA lays the slots out in the listed order, which must match the native vtable struct:
 * free, clone, then the methods.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "send", "recv", "closeConnection"})
public class UniffiVTableCallbackInterfaceWsConnection extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceWsConnectionMethod0 send;
    public UniffiCallbackInterfaceWsConnectionMethod1 recv;
    public UniffiCallbackInterfaceWsConnectionMethod2 closeConnection;

    public UniffiVTableCallbackInterfaceWsConnection(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceWsConnectionMethod0 send, UniffiCallbackInterfaceWsConnectionMethod1 recv, UniffiCallbackInterfaceWsConnectionMethod2 closeConnection) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.send = send;
        this.recv = recv;
        this.closeConnection = closeConnection;
    }

    // All slots start null; each must be filled before the vtable is handed to Rust.
    public UniffiVTableCallbackInterfaceWsConnection() {
        this(null, null, null, null, null);
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceWsConnection implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceWsConnectionMethod0 send, UniffiCallbackInterfaceWsConnectionMethod1 recv, UniffiCallbackInterfaceWsConnectionMethod2 closeConnection) {
            super(uniffiFree, uniffiClone, send, recv, closeConnection);
        }

        public UniffiByValue() {
            this(null, null, null, null, null);
        }
    }
}
