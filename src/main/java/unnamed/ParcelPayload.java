/*
 * Safe-parcelable record holding an int, a ConnectionResult and a zav metadata object, written as
 * three numbered fields inside one header. Reading back goes through CREATOR, a
 * ParcelCreatorFactory built with 23.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends AbstractSafeParcelable {
    public final int bit;
    public final com.google.android.gms.common.internal.zav meta;
    public final ConnectionResult data;

    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreatorFactory(23);

    public ParcelPayload(int i, ConnectionResult pendingCallback, com.google.android.gms.common.internal.zav payloadMeta) {
        this.bit = i;
        this.data = pendingCallback;
        this.meta = payloadMeta;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position that finishHeader needs to close the block, so
        // every field write must sit between the two. Field 1 gets a header with length 4,
        // matching the single int written next.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.bit);
        ParcelWriter.writeParcelable(parcel, 2, this.data, i);
        ParcelWriter.writeParcelable(parcel, 3, this.meta, i);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
