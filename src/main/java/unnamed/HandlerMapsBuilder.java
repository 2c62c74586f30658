package unnamed;

import java.util.HashMap;

/**
 * Tink's PrimitiveRegistry.Builder, which keeps its two maps private; HandlerMaps (the copy of
 * PrimitiveRegistry) copies them. typeMap holds the primitive constructors by parameters and
 * primitive class, instanceMap the primitive wrappers by primitive class.
 */
public final class HandlerMapsBuilder {
    public final HashMap typeMap = new HashMap();
    public final HashMap instanceMap = new HashMap();
}
