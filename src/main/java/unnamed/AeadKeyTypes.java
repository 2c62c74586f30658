/*
 * Builds three static constants when the class loads: a converter binding from AesEaxKey to Aead,
 * a key template naming the AES-EAX type URL, and a key type info. It also calls
 * DocumentProto.getParser() during that setup.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesEaxKey;

public abstract class AeadKeyTypes {
    public static final KeyTemplate AES_EAX_KEY_TYPE;
    public static final KeyTypeInfo KEY_FORMAT_DEFAULTS;
    public static final ConverterBinding KEY_TYPE_REGISTRATION;

    static {
        ConverterBinding converterBinding = new ConverterBinding(AesEaxKey.class, Aead.class, new KeyConverter(21));
        KEY_TYPE_REGISTRATION = converterBinding;
        DocumentProto.getParser();
        AES_EAX_KEY_TYPE = new KeyTemplate(2, Aead.class, "type.googleapis.com/google.crypto.tink.AesEaxKey");
        KEY_FORMAT_DEFAULTS = new KeyTypeInfo(1);
    }
}
