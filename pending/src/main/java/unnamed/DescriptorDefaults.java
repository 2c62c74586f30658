package unnamed;

public abstract class DescriptorDefaults {
    public static final MapEntryMetadata DEFAULT_DESCRIPTOR = new MapEntryMetadata(WireFieldType.STRING, "", WireFieldType.MESSAGE, ProtoValue.getDefaultInstance());
}
