package uniffi.livekit_net;

import com.sun.jna.Structure;

/**
 * The WsClient callback interface that Rust calls to open a web socket from Kotlin. JNA lays the slots out in the listed order, which must match the native vtable struct:
 * free, clone, then the methods.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "connect"})
public class UniffiVTableCallbackInterfaceWsClient extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceWsClientMethod0 connect;

    public UniffiVTableCallbackInterfaceWsClient(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceWsClientMethod0 connect) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.connect = connect;
    }

    // All slots start null; each must be filled before the vtable is handed to Rust.
    public UniffiVTableCallbackInterfaceWsClient() {
        this(null, null, null);
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceWsClient implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceWsClientMethod0 connect) {
            super(uniffiFree, uniffiClone, connect);
        }

        public UniffiByValue() {
            this(null, null, null);
        }
    }
}
