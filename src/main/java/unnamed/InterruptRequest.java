/*
 * Parcelable value that pairs a request id with an integer stop reason. writeToParcel writes the
 * id and then the reason, and any reader must consume them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class InterruptRequest implements Parcelable {
    public static final Creator<InterruptRequest> CREATOR = new ParcelableCreator(20);
    public final String requestId;
    public final int stopReason;

    public InterruptRequest(String requestId, int stopReason) {
        this.requestId = requestId;
        this.stopReason = stopReason;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InterruptRequest)) return false;
        InterruptRequest o = (InterruptRequest) other;
        return Intrinsics.areEqual(requestId, o.requestId) && stopReason == o.stopReason;
    }

    @Override
    public int hashCode() {
        // Computed as 31 times the id hash plus the reason's hash. For example, an id hash of 1
        // with reason 2 gives 31 + 2 = 33.
        return Integer.hashCode(stopReason) + requestId.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ParcelableInterruptRequest(id=");
        sb.append(requestId);
        sb.append(", stopReason=");
        return ComposeHelpers.appendIntChar(sb, stopReason, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of these two writes is the wire format, so changing it breaks existing
        // readers.
        out.writeString(requestId);
        out.writeInt(stopReason);
    }
}
