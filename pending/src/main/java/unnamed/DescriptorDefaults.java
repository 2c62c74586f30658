/*
 * Shared map-entry descriptor with string keys and message values that default to the value type's
 * default instance.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class DescriptorDefaults {
    public static final MapEntryMetadata DEFAULT_DESCRIPTOR = new MapEntryMetadata(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ProtoValue.getDefaultInstance());
}
