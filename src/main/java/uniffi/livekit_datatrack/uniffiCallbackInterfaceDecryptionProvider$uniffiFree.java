/*
 * Free callback for decryption providers. It drops the given handle from the map shared with
 * DecryptionProviderConverter and reports nothing back to native code.
 */
package uniffi.livekit_datatrack;

public final class uniffiCallbackInterfaceDecryptionProvider$uniffiFree
        implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceDecryptionProvider$uniffiFree INSTANCE =
            new uniffiCallbackInterfaceDecryptionProvider$uniffiFree();

    private uniffiCallbackInterfaceDecryptionProvider$uniffiFree() {
    }

    @Override
    public void callback(long handle) {
        DecryptionProviderConverter.handleMap.remove(handle);
    }
}
