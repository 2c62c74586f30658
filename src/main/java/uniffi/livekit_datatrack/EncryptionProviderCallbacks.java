package uniffi.livekit_datatrack;

public final class EncryptionProviderCallbacks {
    /**
     * Built once and kept reachable: JNA callbacks that get garbage collected stop working from
     * native code. Slot order is free, clone, encrypt.
     */
    public static final UniffiVTableCallbackInterfaceEncryptionProvider.UniffiByValue INSTANCE =
            new UniffiVTableCallbackInterfaceEncryptionProvider.UniffiByValue(
                    uniffiCallbackInterfaceEncryptionProvider$uniffiFree.INSTANCE,
                    uniffiCallbackInterfaceEncryptionProvider$uniffiClone.INSTANCE,
                    uniffiCallbackInterfaceEncryptionProvider$encrypt.INSTANCE);

    private EncryptionProviderCallbacks() {
    }
}
