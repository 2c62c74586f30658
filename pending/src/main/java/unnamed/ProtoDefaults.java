/*
 * Builds, once at class load, the shared defaults for a map entry with string keys and message
 * values: an empty key and the default ProtoValue instance.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class ProtoDefaults {
    public static final MapEntryDefaults DEFAULT_TYPE_PAIR;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        String defaultKey = "";
        ProtoValue protoValue = ProtoValue.getDefaultInstance();
        DEFAULT_TYPE_PAIR = new MapEntryDefaults(keyType, defaultKey, valueType, protoValue);
    }
}
