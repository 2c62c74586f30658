package unnamed;

public final class TextTypeInfo extends TypeInfoBase {
    /**
     * Only passes str to TypeInfoBase; adds no state or behaviour.
     */
    public TextTypeInfo(String str) {
        super(str);
    }
}
