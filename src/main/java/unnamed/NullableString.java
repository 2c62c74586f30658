// For the bundled copy of navigation's route-pattern lambda (JsonPathBuilder): the served RouteBuilder keeps its serializer, path parts and addQuery private.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class NullableString {
    public final KSerializer serializer;
    public final String prefix;
    public String pathPart = "";
    public String queryPart = "";

    public NullableString(KSerializer serializer) {
        this.serializer = serializer;
        this.prefix = serializer.getDescriptor().getSerialName();
    }

    public final void addSegment(String name, String value) {
        String symbol = queryPart.isEmpty() ? "?" : "&";
        queryPart = queryPart + symbol + name + "=" + value;
    }
}
