package io.livekit.ffi;

import com.sun.jna.Structure;

/**
 * The IncomingDataStreamManagerDelegate callback interface that Rust calls when streams open and close. JNA lays the slots out in the listed order, which must match the native vtable struct:
 * free, clone, then the methods.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onByteStreamOpened", "onTextStreamOpened", "onStreamClosed"})
public class UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod0 onByteStreamOpened;
    public UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 onTextStreamOpened;
    public UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 onStreamClosed;

    public UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod0 onByteStreamOpened, UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 onTextStreamOpened, UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 onStreamClosed) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onByteStreamOpened = onByteStreamOpened;
        this.onTextStreamOpened = onTextStreamOpened;
        this.onStreamClosed = onStreamClosed;
    }

    // All slots start null; each must be filled before the vtable is handed to Rust.
    public UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate() {
        this(null, null, null, null, null);
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod0 onByteStreamOpened, UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 onTextStreamOpened, UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 onStreamClosed) {
            super(uniffiFree, uniffiClone, onByteStreamOpened, onTextStreamOpened, onStreamClosed);
        }

        public UniffiByValue() {
            this(null, null, null, null, null);
        }
    }
}
