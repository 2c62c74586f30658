/*
 * refreshProviders rebuilds the effective map from the provider set while holding the instance
 * lock, then publishes it together with the default scheme.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

import com.google.common.collect.ImmutableMap;

/**
 * Holds the registered resolver providers. Every provider is filed under the
 * scheme "dns"; the one with the highest priority wins.
 */
public final class ResolverSelector {
    public static ResolverSelector instance;
    public static final Logger logger = Logger.getLogger(ResolverSelector.class.getName());
    public String defaultScheme = "unknown";
    public final LinkedHashSet providers = new LinkedHashSet<>();
    public ImmutableMap effectiveProviders = ImmutableMap.of();

    public final synchronized void refreshProviders() {
        HashMap map = new HashMap<>();
        String scheme = "unknown";
        Iterator iterator = providers.iterator();
        int bestPriority = Integer.MIN_VALUE;
        while (iterator.hasNext()) {
            ResolverProvider provider = (ResolverProvider) iterator.next();
            ResolverProvider current = (ResolverProvider) map.get("dns");
            // The strict comparison keeps the earlier provider in insertion order when priorities
            // tie.
            if (current == null || current.priority() < provider.priority()) {
                map.put("dns", provider);
            }
            // A provider with priority Integer.MIN_VALUE never beats the starting value. If every
            // provider has that priority, the map still gets an entry but the scheme stays
            // "unknown".
            if (bestPriority < provider.priority()) {
                bestPriority = provider.priority();
                scheme = "dns";
            }
        }
        // An empty provider set yields an empty map and the scheme "unknown".
        this.effectiveProviders = ImmutableMap.copyOf(map);
        defaultScheme = scheme;
    }
}
