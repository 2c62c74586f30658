/*
 * A zero-argument function that reads from an ApiClient and picks what to return by the mode fixed
 * at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheKeysSupplier extends Lambda implements Function0 {
    
    public final int mode;
    
    public final ApiClient owner;
    
    public CacheKeysSupplier(ApiClient client, int n) {
        super(0);
        this.mode = n;
        this.owner = client;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Mode 0 turns the cache map's key set into a list; every other mode returns the
                // snapshot's value.
                return CollectionHelpers.toList((Iterable)this.owner.cacheMap().keySet());
            }
            default: {
                return this.owner.snapshot.value;
            }
        }
    }
}
