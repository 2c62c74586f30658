/*
 * Update state wrapping a single UpdateInfo; equals, hashCode and toString all depend only on that
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViaPlayStoreInfo implements UpdateState {
    public final UpdateInfo info;

    public ViaPlayStoreInfo(UpdateInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViaPlayStoreInfo)) {
            return false;
        }
        ViaPlayStoreInfo that = (ViaPlayStoreInfo) other;
        // areEqual tolerates null, calling equals only on a non-null left side.
        if (!Intrinsics.areEqual(this.info, that.info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This calls hashCode on info directly, so a null info throws NullPointerException here.
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return "ViaPlayStore(info=" + this.info + ')';
    }
}
