/*
 * Value holder for a set of items, a Health Connect time range filter and a set of tags. Equality
 * and hashing use all three fields.
 */
package unnamed;

import androidx.health.connect.client.time.TimeRangeFilter;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

public final class SelectionState {
    public final Set items;
    public final TimeRangeFilter config;
    public final Set tags;

    public SelectionState(Set items, TimeRangeFilter config, Set tags) {
        this.items = items;
        this.config = config;
        this.tags = tags;
    }

    public SelectionState(Set items, TimeRangeFilter config) {
        // The two-argument form uses Kotlin's EmptySet for tags, which equals any other empty set.
        this(items, config, EmptySet.INSTANCE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class<?> otherClass = other != null ? other.getClass() : null;
        if (!SelectionState.class.equals(otherClass)) {
            return false;
        }
        SelectionState selectionState = (SelectionState) other;
        if (!Intrinsics.areEqual(this.items, selectionState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, selectionState.config)) {
            return false;
        }
        return Intrinsics.areEqual(this.tags, selectionState.tags);
    }

    @Override
    public final int hashCode() {
        // Combined as (items * 31 + config) * 31 + tags. Here config and tags must be non-null,
        // although equals tolerates nulls.
        return this.tags.hashCode() + ((this.config.hashCode() + (this.items.hashCode() * 31)) * 31);
    }
}
