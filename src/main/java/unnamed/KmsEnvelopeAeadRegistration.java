/*
 * Static registration constants for the KMS envelope AEAD key type, naming its type URL and
 * binding LegacyKmsEnvelopeAeadKey to Aead.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;

public abstract class KmsEnvelopeAeadRegistration {
    public static final KeyTemplate keyTemplate;
    public static final KeyTypeInfo keyTypeInfo;
    public static final ConverterBinding keyManagerRegistration;

    static {
        // Forces SettingsMessage3 to initialize before these fields are built; the returned parser
        // is not kept.
        SettingsMessage3.parser();
        keyTemplate =
            new KeyTemplate(
                2,
                Aead.class,
                "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        keyTypeInfo =
            new KeyTypeInfo(6);
        keyManagerRegistration =
            new ConverterBinding(
                LegacyKmsEnvelopeAeadKey.class,
                Aead.class,
                new IndexedFunction(22));
    }
}
