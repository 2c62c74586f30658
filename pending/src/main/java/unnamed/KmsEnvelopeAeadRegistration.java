package unnamed;

public abstract class KmsEnvelopeAeadRegistration {
    public static final KeyUrlBinding keyTemplate;
    public static final KeyTypeInfo keyTypeInfo;
    public static final ConverterBinding keyManagerRegistration;

    static {
        SettingsMessage3.parser();
        keyTemplate =
            new KeyUrlBinding(
                2,
                AesKeyProto.class,
                "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        keyTypeInfo =
            new KeyTypeInfo(6);
        keyManagerRegistration =
            new ConverterBinding(
                KmsEnvelopeAeadKeyProto.class,
                AesKeyProto.class,
                new IndexedFunction(22));
    }
}
