package unnamed;

public final class E2eeKeyProvider implements KeyLoader {
    public final Action0 callback;

    public E2eeKeyProvider(Action0 callback) {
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
