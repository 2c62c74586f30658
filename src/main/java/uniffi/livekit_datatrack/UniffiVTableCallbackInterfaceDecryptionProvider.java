/*
 * A JNA structure of three native callback pointers, free, clone and decrypt, handed to the Rust
 * library so it can call into Java provider code. UniffiLib installs it during its class
 * initialization.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Structure;

/**
 * Field order fixes the native layout, so it must match the struct that Rust expects.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "decrypt"})
public class UniffiVTableCallbackInterfaceDecryptionProvider extends Structure {

    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceDecryptionProviderMethod0 decrypt;

    public UniffiVTableCallbackInterfaceDecryptionProvider(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDecryptionProviderMethod0 decrypt) {
        super();

        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.decrypt = decrypt;
    }

    // The no-arg constructor leaves every slot null; JNA uses it when it instantiates the
    // structure.
    public UniffiVTableCallbackInterfaceDecryptionProvider() {
        this(null, null, null);
    }

    public static final class UniffiByValue
            extends UniffiVTableCallbackInterfaceDecryptionProvider
            implements Structure.ByValue {

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDecryptionProviderMethod0 decrypt) {
            super(uniffiFree, uniffiClone, decrypt);
        }

        public UniffiByValue() {
            this(null, null, null);
        }
    }

    // Copies the three callback references from other.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiVTableCallbackInterfaceDecryptionProvider other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        decrypt = other.decrypt;
    }
}
