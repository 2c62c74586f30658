/*
 * Immutable snapshot of a partner link: whether loading finished, the pair document if any, a map
 * of shares and a list of messages. equals, hashCode and toString cover all four fields in the
 * same order.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class PartnerLiveState {
    public final boolean loaded;
    /**
     * Null until a pair exists; equals and hashCode both allow for that.
     */
    public final PairDoc pair;
    public final Map shares;
    public final List messages;

    public PartnerLiveState(boolean z, PairDoc partnerCode, Map map, List list) {
        this.loaded = z;
        this.pair = partnerCode;
        this.shares = map;
        this.messages = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof PartnerLiveState;
        if (!z) {
            return false;
        }
        PartnerLiveState partnerLiveState = (PartnerLiveState) obj;
        if (this.loaded != partnerLiveState.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pair, partnerLiveState.pair)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shares, partnerLiveState.shares)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, partnerLiveState.messages)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.loaded) * 31;
        PairDoc pair = this.pair;
        // pair contributes 0 when null. shares are mixed in through TraceHelper.hashMap and
        // messages are added last, so shares and messages must be non-null.
        return this.messages.hashCode() + TraceHelper.hashMap(this.shares, (hashCode + (pair == null ? 0 : pair.hashCode())) * 31, 31);
    }

    public final String toString() {
        return "PartnerLive(loaded=" + this.loaded + ", pair=" + this.pair + ", shares=" + this.shares + ", messages=" + this.messages + ")";
    }

    /**
     * Starting state: not loaded, no pair, an empty map and an empty list, so this state holds no
     * null collections.
     */
    public PartnerLiveState() {
        this(false, null, kotlin.collections.MapsKt.emptyMap(), EmptyList.INSTANCE);
    }
}
