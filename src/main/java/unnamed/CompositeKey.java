/*
 * A value key made from an Api, its options and a name, compared field by field and hashed once at
 * construction.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class CompositeKey {

    public final Api resultFuture;
    public final Api.ApiOptions coroutineContexts;
    public final String name;
    public final int hash;

    public CompositeKey(Api resultFuture, Api.ApiOptions coroutineContexts, String str) {
        this.resultFuture = resultFuture;
        this.coroutineContexts = coroutineContexts;
        this.name = str;
        // The hash is computed once from the three final fields, and Arrays.hashCode counts a null
        // element as 0.
        this.hash = Arrays.hashCode(new Object[]{resultFuture, coroutineContexts, str});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) other;
        // Equality checks the same three fields that feed the hash, so equal keys always report
        // equal hash codes.
        return NullSafeEquals.areEqual(this.resultFuture, compositeKey.resultFuture) && NullSafeEquals.areEqual(this.coroutineContexts, compositeKey.coroutineContexts) && NullSafeEquals.areEqual(this.name, compositeKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
