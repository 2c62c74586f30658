package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of a safety screen: a loaded flag, an optional circle, members, a walks map,
 * alerts and an error string. Equality, hashing and toString use all six values.
 */
public final class SafetyUiState {
    public final SafetyCircleInfo circle;
    public final String error;
    public final List alerts;
    public final boolean loaded;
    public final List members;
    public final Map walks;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafetyUiState)) {
            return false;
        }
        SafetyUiState safetyUiState = (SafetyUiState) obj;
        // The boolean flag is compared first with !=. The other five fields go through null-safe
        // Intrinsics.areEqual.
        if (this.loaded != safetyUiState.loaded || !Intrinsics.areEqual(this.circle, safetyUiState.circle) || !Intrinsics.areEqual(this.members, safetyUiState.members) || !Intrinsics.areEqual(this.walks, safetyUiState.walks) || !Intrinsics.areEqual(this.alerts, safetyUiState.alerts) || !Intrinsics.areEqual(this.error, safetyUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.loaded) * 31;
        SafetyCircleInfo safetyCircleInfo = this.circle;
        // error.hashCode is called directly, so error must be non-null. Among the six fields, only
        // circle is null-checked here.
        return this.error.hashCode() + PathShapes.hashListCombine(this.alerts, TraceHelper.hashMap(this.walks, PathShapes.hashListCombine(this.members, (hashCode + (safetyCircleInfo == null ? 0 : safetyCircleInfo.hashCode())) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("SafetyUi(loaded=");
        m.append(this.loaded);
        m.append(", circle=");
        m.append(this.circle);
        m.append(", members=");
        m.append(this.members);
        m.append(", walks=");
        m.append(this.walks);
        m.append(", alerts=");
        m.append(this.alerts);
        m.append(", error=");
        m.append(this.error);
        m.append(")");
        return m.toString();
    }

    /**
     * Each mask bit replaces its argument with a default: 1 sets loaded false, 2 sets circle null,
     * 4 members empty, 8 walks empty, 16 alerts empty, 32 error empty. Example: i = 62
     * (2+4+8+16+32) keeps only z. i = 0 keeps every argument.
     */
    public SafetyUiState(boolean z, SafetyCircleInfo safetyCircleInfo, List list, Map map, List list2, String str, int i) {
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        Map walks = (i & 8) != 0 ? kotlin.collections.MapsKt.emptyMap() : map;
        boolean loaded = (i & 1) != 0 ? false : z;
        SafetyCircleInfo circle = (i & 2) != 0 ? null : safetyCircleInfo;
        List members = (i & 4) != 0 ? empty : list;
        List alerts = (i & 16) != 0 ? empty : list2;
        String error = (i & 32) != 0 ? "" : str;
        this.loaded = loaded;
        this.circle = circle;
        this.members = members;
        this.walks = walks;
        this.alerts = alerts;
        this.error = error;
    }
}
