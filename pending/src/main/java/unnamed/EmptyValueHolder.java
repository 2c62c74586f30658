package unnamed;

/**
 * Shared empty entry whose key and value are both string-typed empty strings.
 */
public abstract class EmptyValueHolder {
    public static final MapEntryMetadata EMPTY_VALUE;

    static {
        FieldKind stringType = FieldKinds.STRING;
        EMPTY_VALUE = new MapEntryMetadata(stringType, "", stringType, "");
    }
}
