package uniffi.livekit_net;

import com.sun.jna.Structure;

/**
 * The HttpClient callback interface that Rust calls to make HTTP requests from Kotlin. JNA lays the slots out in the listed order, which must match the native vtable struct:
 * free, clone, then the methods.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "request"})
public class UniffiVTableCallbackInterfaceHttpClient extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceHttpClientMethod0 request;

    public UniffiVTableCallbackInterfaceHttpClient(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHttpClientMethod0 request) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.request = request;
    }

    // All slots start null; each must be filled before the vtable is handed to Rust.
    public UniffiVTableCallbackInterfaceHttpClient() {
        this(null, null, null);
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceHttpClient implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHttpClientMethod0 request) {
            super(uniffiFree, uniffiClone, request);
        }

        public UniffiByValue() {
            this(null, null, null);
        }
    }
}
