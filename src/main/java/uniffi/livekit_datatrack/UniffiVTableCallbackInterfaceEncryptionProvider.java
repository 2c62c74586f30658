/*
 * A JNA structure of three callback pointers, free, clone and encrypt, that the Rust library
 * receives through UniffiLib's vtable install. Through these pointers, native code can call into
 * Java encryption provider code.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Structure;

/**
 * The declared order is the native memory layout; reordering fields would misplace the callbacks.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "encrypt"})
public class UniffiVTableCallbackInterfaceEncryptionProvider extends Structure {

    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceEncryptionProviderMethod0 encrypt;

    public UniffiVTableCallbackInterfaceEncryptionProvider(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceEncryptionProviderMethod0 encrypt) {
        super();

        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.encrypt = encrypt;
    }

    // Leaves all three slots null; JNA relies on a public no-arg constructor to create the
    // structure.
    public UniffiVTableCallbackInterfaceEncryptionProvider() {
        this(null, null, null);
    }

    public static final class UniffiByValue
            extends UniffiVTableCallbackInterfaceEncryptionProvider
            implements Structure.ByValue {

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceEncryptionProviderMethod0 encrypt) {
            super(uniffiFree, uniffiClone, encrypt);
        }

        public UniffiByValue() {
            this(null, null, null);
        }
    }

    // Assigns the three callback references from other.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiVTableCallbackInterfaceEncryptionProvider other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        encrypt = other.encrypt;
    }
}
