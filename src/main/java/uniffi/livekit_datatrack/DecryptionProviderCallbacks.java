package uniffi.livekit_datatrack;

public final class DecryptionProviderCallbacks {
    /**
     * Built once and kept reachable: JNA callbacks that get garbage collected stop working from
     * native code. Slot order is free, clone, decrypt.
     */
    public static final UniffiVTableCallbackInterfaceDecryptionProvider.UniffiByValue INSTANCE =
            new UniffiVTableCallbackInterfaceDecryptionProvider.UniffiByValue(
                    uniffiCallbackInterfaceDecryptionProvider$uniffiFree.INSTANCE,
                    uniffiCallbackInterfaceDecryptionProvider$uniffiClone.INSTANCE,
                    uniffiCallbackInterfaceDecryptionProvider$decrypt.INSTANCE);

    private DecryptionProviderCallbacks() {
    }
}
