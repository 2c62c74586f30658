package unnamed;

public final class E2eeKeyProvider implements KeyLoader, uniffi.livekit_datatrack.EncryptionProvider {
    public final kotlin.jvm.functions.Function0 callback;

    public E2eeKeyProvider(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public byte[] load(EncryptedPayload encryptedPayload, String keyId) {
        try {
            this.callback.invoke();
            throw new DecryptionError("Room has no E2EE manager");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The encrypting side of the same adapter: with no E2EE manager in the room there is no key to
     * seal the payload with, so it fails the same way load does.
     */
    @Override
    public EncryptedPayload encrypt(byte[] payload) {
        try {
            this.callback.invoke();
            throw new EncryptionError("Room has no E2EE manager");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
