// For the bundled copy of PendingResultRegistry: the served Tink EnumTypeProtoConverter.Builder keeps its constructor and maps private.
package unnamed;

import java.util.Map;

public final class EnumTypeProtoConverterBuilder {
    public Map fromProtoEnumMap;
    public Map toProtoEnumMap;
}
