/*
 * Parcelable record holding a type, an id and label, a raw payload, an array of points, a count,
 * and several optional objects from the ML Kit barcode library. writeToParcel serializes every
 * field in the SafeParcelable layout. It opens an object header, writes each field under its
 * numeric id, and then closes the header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class FrameData extends AbstractSafeParcelable {
  /**
   * The creator is built with argument 1 from ParcelableCreator.
   */
  public static final Parcelable.Creator<FrameData> CREATOR = new ParcelableCreator(1);
  public final int type;
  public final int count;
  public final String id;
  public final String label;
  public final zzxt trackHandle;
  public final byte[] payload;
  public final Point[] points;
  public final zzxv confidence;
  public final zzxu scale;
  public final zzya second;
  public final zzxr stageEntry;
  public final zzxy stageExit;
  public final zzxs exitPhase;
  public final zzxx resolution;
  public final StringPairParcelable translationEntries;

  public FrameData(int type2, String id2, String label2, byte[] payload2, Point[] points2, int count2, zzxu scaleInfo, zzxx resolutionInfo, zzxy stageExit2, zzya secondaryInfo, StringPairParcelable stringPairParcelable, zzxv confidenceInfo, zzxr stageEntry2, zzxs exitPhase2, zzxt trackHandle2) {
    this.type = type2;
    this.id = id2;
    this.label = label2;
    this.payload = payload2;
    this.points = points2;
    this.count = count2;
    this.scale = scaleInfo;
    this.resolution = resolutionInfo;
    this.stageExit = stageExit2;
    this.second = secondaryInfo;
    this.translationEntries = stringPairParcelable;
    this.confidence = confidenceInfo;
    this.stageEntry = stageEntry2;
    this.exitPhase = exitPhase2;
    this.trackHandle = trackHandle2;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The returned start position is kept for finishObject, which closes the object at the end.
    int start = ParcelWriter.beginObject(parcel, 20293);
    // The int fields, ids 1 and 6, get their header written by writeHeader and their value written
    // straight to the parcel, with no typed helper.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.type);
    ParcelWriter.writeString(parcel, 2, this.id);
    ParcelWriter.writeString(parcel, 3, this.label);
    ParcelWriter.writeByteArray(parcel, 4, this.payload);
    // The parcel flags i are passed through to every nested array and Parcelable write.
    ParcelWriter.writeTypedArray(parcel, 5, this.points, i);
    ParcelWriter.writeHeader(parcel, 6, 4);
    parcel.writeInt(this.count);
    // Ids 7 to 15 follow their own order, not the constructor's parameter order.
    ParcelWriter.writeParcelable(parcel, 7, this.scale, i);
    ParcelWriter.writeParcelable(parcel, 8, this.resolution, i);
    ParcelWriter.writeParcelable(parcel, 9, this.stageExit, i);
    ParcelWriter.writeParcelable(parcel, 10, this.second, i);
    ParcelWriter.writeParcelable(parcel, 11, this.translationEntries, i);
    ParcelWriter.writeParcelable(parcel, 12, this.confidence, i);
    ParcelWriter.writeParcelable(parcel, 13, this.stageEntry, i);
    ParcelWriter.writeParcelable(parcel, 14, this.exitPhase, i);
    ParcelWriter.writeParcelable(parcel, 15, this.trackHandle, i);
    // Every field write must fall between beginObject and this call, because finishObject closes
    // the object using start.
    ParcelWriter.finishObject(parcel, start);
  }
}
