/*
 * Free callback for encryption providers. It drops the given handle from the map in
 * EncryptionProviderHandles and reports nothing back to native code.
 */
package uniffi.livekit_datatrack;

public final class uniffiCallbackInterfaceEncryptionProvider$uniffiFree
        implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceEncryptionProvider$uniffiFree INSTANCE =
            new uniffiCallbackInterfaceEncryptionProvider$uniffiFree();

    private uniffiCallbackInterfaceEncryptionProvider$uniffiFree() {}

    @Override
    public void callback(long handle) {
        EncryptionProviderHandles.handleMap.remove(handle);
    }
}
