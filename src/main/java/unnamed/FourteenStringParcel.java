/*
 * Holds fourteen strings and writes them into a Parcel as a SafeParcelable, each string under its
 * own field id from 1 to 14 in constructor order. writeToParcel opens a header, writes the fields
 * and closes the header with the value beginHeader returned. CREATOR rebuilds instances on the
 * reading side.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class FourteenStringParcel extends AbstractSafeParcelable {
    /**
     * ParcelCreator(6) is the creator the platform uses when unparceling, so the field ids it
     * reads must match the ids written in writeToParcel.
     */
    public static final Parcelable.Creator<FourteenStringParcel> CREATOR = new ParcelCreator(6);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;
    public final String tenth;
    public final String eleventh;
    public final String twelfth;
    public final String thirteenth;
    public final String fourteenth;

    /**
     * Arguments map in order, from param2 into first through param15 into fourteenth, so the nth
     * argument is written as field id n. For example, param4 is stored in third and written as id
     * 3.
     */
    public FourteenStringParcel(
            String param2,
            String param3,
            String param4,
            String param5,
            String param6,
            String param7,
            String param8,
            String param9,
            String param10,
            String param11,
            String param12,
            String param13,
            String param14,
            String param15) {
        this.first = param2;
        this.second = param3;
        this.third = param4;
        this.fourth = param5;
        this.fifth = param6;
        this.sixth = param7;
        this.seventh = param8;
        this.eighth = param9;
        this.ninth = param10;
        this.tenth = param11;
        this.eleventh = param12;
        this.twelfth = param13;
        this.thirteenth = param14;
        this.fourteenth = param15;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // m is kept and passed to finishHeader once all fourteen fields are written, which pairs
        // the two header calls around the fields.
        int m = ParcelWriter.beginHeader(parcel, 20293);
        // Readers match fields by these ids, so renumbering any of them changes the layout that
        // existing readers expect.
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.writeString(parcel, 4, this.fourth);
        ParcelWriter.writeString(parcel, 5, this.fifth);
        ParcelWriter.writeString(parcel, 6, this.sixth);
        ParcelWriter.writeString(parcel, 7, this.seventh);
        ParcelWriter.writeString(parcel, 8, this.eighth);
        ParcelWriter.writeString(parcel, 9, this.ninth);
        ParcelWriter.writeString(parcel, 10, this.tenth);
        ParcelWriter.writeString(parcel, 11, this.eleventh);
        ParcelWriter.writeString(parcel, 12, this.twelfth);
        ParcelWriter.writeString(parcel, 13, this.thirteenth);
        ParcelWriter.writeString(parcel, 14, this.fourteenth);
        ParcelWriter.finishHeader(parcel, m);
    }
}
