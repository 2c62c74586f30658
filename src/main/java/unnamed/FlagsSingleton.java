/*
 * Single shared options object passed to a Google API as optional options; it carries no fields of
 * its own.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class FlagsSingleton implements Api.ApiOptions.Optional {
    public static final FlagsSingleton INSTANCE = new FlagsSingleton();

    public final int hashCode() {
        // The hash is fixed, computed from a constant array of false and null values, so every
        // instance hashes the same.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagsSingleton)) {
            return false;
        }
        return NullSafeEquals.areEqual(null, null) && NullSafeEquals.areEqual(null, null) && NullSafeEquals.areEqual(null, null) && NullSafeEquals.areEqual(null, null) && NullSafeEquals.areEqual(null, null);
    }
}
