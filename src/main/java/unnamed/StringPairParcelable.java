/*
 * Carries two strings and an int kind across a Parcel in the SafeParcelable layout. label and
 * detail go out as fields 1 and 2, and kind goes out as field 3 behind a 4-byte field header.
 * CREATOR is a ParcelableCreator constructed with 23.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelableCreator(23);
  public final String label;
  public final String detail;
  public final int kind;
  /**
   * The constructor takes kind first, unlike the order of the fields.
   */
  public StringPairParcelable(int kind, String label, String detail) {
    this.label = label;
    this.detail = detail;
    this.kind = kind;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
    // writeString emits its own field header, so no separate writeFieldHeader call precedes it,
    // unlike field 3.
    ParcelWriter.writeString(parcel, 1, this.label);
    ParcelWriter.writeString(parcel, 2, this.detail);
    ParcelWriter.writeFieldHeader(parcel, 3, 4);
    parcel.writeInt(this.kind);
    ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
