package unnamed;

import com.google.crypto.tink.Aead;

public abstract class KmsAeadTinkRegistry {
    public static final ConverterBinding kmsAeadRegistration;
    public static final KeyTemplate kmsAeadTemplate;
    public static final KeyTypeInfo registryEntry;

    static {
        Class<PrefixedKey> c1 = PrefixedKey.class;
        Class<Aead> c2 = Aead.class;
        ProtoHelper helper = new ProtoHelper(22);
        kmsAeadRegistration = new ConverterBinding(c1, c2, helper);

        // Registry state is initialized before the template and the type entry below are built.
        KeyRegistryState.ensureInitialized();
        // The type URL names KMS AEAD keys.
        kmsAeadTemplate = new KeyTemplate(5, Aead.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey");
        registryEntry = new KeyTypeInfo(5);
    }
}
