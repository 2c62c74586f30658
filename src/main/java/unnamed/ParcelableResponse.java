/*
 * Parcelable response carrying extras, an item array, a version number and a nested config.
 * writeToParcel uses the safe-parcel layout: it opens a header, writes four numbered fields in
 * order, then finishes the header begun at start.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public
final class ParcelableResponse extends AbstractSafeParcelable {

  /**
   * Reading goes through a SafeParcelCreator constructed with 12. Its field numbers must stay in
   * step with the ones written here.
   */
  public static final Parcelable.Creator<ParcelableResponse> CREATOR = new SafeParcelCreator(12);

  public Bundle extras;
  public AppVersionInfo[] items;
  public int version;
  public ParcelableConfig payload;

  @Override
  public final
  void writeToParcel(Parcel  dest,
                     final int flags) {

    // start records where the header began, so finishHeader can close it after all the fields.
    final int start = ParcelWriter.beginHeader(dest,
                                     20293);

    ParcelWriter.writeBundle(dest,
                   1,
                   extras);
    ParcelWriter.writeTypedArray(dest,
                   2,
                   items,
                   flags);
    // Field 3 gets its own header, and version's int must be written directly after it.
    ParcelWriter.writeHeader(dest,
                   3,
                   4);
    dest.writeInt(version);
    ParcelWriter.writeParcelable(dest,
                   4,
                   payload,
                   flags);

    ParcelWriter.finishHeader(dest,
                   start);
  }
}
