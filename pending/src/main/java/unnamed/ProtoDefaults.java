package unnamed;

public abstract class ProtoDefaults {
    public static final MapEntryDefaults DEFAULT_TYPE_PAIR;

    static {
        // Default map entry with a string key defaulting to "" and a message value defaulting to
        // ProtoValue's default instance.
        StringFieldType keyType = ProtoFieldType.STRING;
        MessageFieldType valueType = ProtoFieldType.MESSAGE;
        String defaultKey = "";
        ProtoValue protoValue = ProtoValue.getDefaultInstance();
        DEFAULT_TYPE_PAIR = new MapEntryDefaults(keyType, defaultKey, valueType, protoValue);
    }
}
