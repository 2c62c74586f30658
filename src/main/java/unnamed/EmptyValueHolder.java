/*
 * Builds one shared protobuf map-entry default at class initialization, with STRING key and value
 * types and empty-string defaults for both.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class EmptyValueHolder {
    public static final MapEntryLite EMPTY_VALUE;

    static {
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        EMPTY_VALUE = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
