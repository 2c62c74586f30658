package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.proto.KmsAeadKey;

public abstract class KmsAeadTinkRegistry {
    public static final ConverterBinding kmsAeadRegistration;
    public static final KeyTemplate kmsAeadTemplate;
    public static final KeyTypeInfo registryEntry;

    static {
        Class<PrefixedKey> c1 = PrefixedKey.class;
        Class<Aead> c2 = Aead.class;
        KmsAeadKeyConverter helper = new KmsAeadKeyConverter(22);
        kmsAeadRegistration = new ConverterBinding(c1, c2, helper);

        // Tink gives the key proto's parser to the legacy key manager below; the app's KeyTemplate takes none.
        KmsAeadKey.parser();
        // The type URL names KMS AEAD keys.
        kmsAeadTemplate = new KeyTemplate(5, Aead.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey");
        registryEntry = new KeyTypeInfo(5);
    }
}
