/*
 * Carries four ints and a millisecond timestamp across a Parcel in the SafeParcelable layout.
 * writeToParcel opens an object header, writes fields 1 to 5 each behind its own field header,
 * then closes the object header. CREATOR is a ParcelableCreator constructed with 24.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SessionParcelable> CREATOR = new ParcelableCreator(24);
  public final int typeCode;
  public final int count;
  public final int index;
  public final int level;
  public final long timeMillis;
  /**
   * The constructor arguments follow the field order: typeCode, count, index, level, then
   * timeMillis.
   */
  public SessionParcelable(int typeCode, int count, int index, int level, long timeMillis) {
    this.typeCode = typeCode;
    this.count = count;
    this.index = index;
    this.level = level;
    this.timeMillis = timeMillis;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The value returned here marks where the object starts. finishObjectHeader needs it at the
    // end, so every field write must sit between the two calls.
    int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
    // Each field header gives the field id and payload size: 4 for the int fields 1 to 4, and 8
    // for the long at field 5.
    ParcelWriter.writeFieldHeader(parcel, 1, 4);
    parcel.writeInt(this.typeCode);
    ParcelWriter.writeFieldHeader(parcel, 2, 4);
    parcel.writeInt(this.count);
    ParcelWriter.writeFieldHeader(parcel, 3, 4);
    parcel.writeInt(this.index);
    ParcelWriter.writeFieldHeader(parcel, 4, 4);
    parcel.writeInt(this.level);
    ParcelWriter.writeFieldHeader(parcel, 5, 8);
    parcel.writeLong(this.timeMillis);
    ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
