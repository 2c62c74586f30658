/*
 * A safe-parcel object that holds an int code, an int version and a Bundle of extras; CREATOR is
 * built by ParcelCreatorFactory with the argument 10.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelCreatorFactory(10);
  public final int code;
  public final int version;
  public final Bundle extras;

  public ParcelableStatus(int code, int version, Bundle extras) {
    this.code = code;
    this.version = version;
    this.extras = extras;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position goes to finishHeader after the last field, so every field must be
    // written between these two calls.
    int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
    // Fields 1 and 2 each get a header with size 4 before their int, since an int takes four
    // bytes.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.code);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(this.version);
    // Field 3 holds the extras Bundle.
    ParcelWriter.writeBundle(parcel, 3, this.extras);
    ParcelWriter.finishHeader(parcel, beginObjectHeader);
  }
}
