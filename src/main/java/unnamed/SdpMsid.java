/*
 * Wraps a single string value with value equality, a matching hash code and a SdpMsid(value=…)
 * string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SdpMsid {
    public final String value;

    public SdpMsid(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SdpMsid)) return false;
        SdpMsid sdpMsid = (SdpMsid) obj;
        if (!Intrinsics.areEqual(this.value, sdpMsid.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // value must be non-null, since hashCode is called on it directly.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return SpacerHelper.appendStringChar(new StringBuilder("SdpMsid(value="), this.value, ')');
    }
}
