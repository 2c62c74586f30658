/*
 * Builds writer maps from a single default provider when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public abstract class ProviderMaps {
    public static final Set Providers = Collections.singleton(DefaultProvider.INSTANCE);

    static {
        // The value writers and the iteration writers are copied into two fresh hash maps.
        ElementWriter elementWriter = KeySets.buildMap(Providers);
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        map.putAll(elementWriter.valueWriters);
        map2.putAll(elementWriter.iterWriters);
    }
}
