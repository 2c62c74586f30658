/*
 * Holds two maps copied from a builder, so later changes to the builder's maps do not reach this
 * instance.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerMaps {
    public final HashMap instanceMap;
    public final HashMap typeMap;

    public HandlerMaps(HandlerMapsBuilder builder) {
        this.typeMap = new HashMap(builder.typeMap);
        this.instanceMap = new HashMap(builder.instanceMap);
    }
}
