/*
 * Parcelable holder for one decoded barcode: its format code, display and raw text, raw bytes,
 * corner points, a value-format code and a set of typed payload objects. writeToParcel writes
 * everything in SafeParcelable style. It opens an object header, writes fields 1 to 15 each under
 * its own field number, then closes the header using the position returned when it was opened.
 * CREATOR rebuilds instances from a Parcel, so its reading side must follow the same numbering.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeResult extends AbstractSafeParcelable {
    /**
     * Must read fields by the same numbers that writeToParcel writes; if the two sides drift
     * apart, a round trip puts values into the wrong fields or loses them.
     */
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator(2);
    public final int format;
    public final String displayValue;
    public final String rawValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueFormat;
    public final ParcelableMessage driverLicense;
    public final ParcelableErrorDetail email;
    public final zzxy phone;
    public final zzya sms;
    public final zzxz urlBookmark;
    public final zzxv geoPoint;
    public final ParcelRecord contactInfo;
    public final zzxs calendarEvent;
    public final FourteenStringParcel wifi;

    public BarcodeResult(int i, String str, String str2, byte[] bArr, Point[] pointArr, int i2, ParcelableMessage parcelableMessage, ParcelableErrorDetail parcelableErrorDetail, zzxy parcelablePhone, zzya parcelableSms, zzxz parcelableUrl, zzxv geoPointParcel, ParcelRecord parcelRecord, zzxs parcelableCalendar, FourteenStringParcel fourteenStringParcel) {
        this.format = i;
        this.displayValue = str;
        this.rawValue = str2;
        this.rawBytes = bArr;
        this.cornerPoints = pointArr;
        this.valueFormat = i2;
        this.driverLicense = parcelableMessage;
        this.email = parcelableErrorDetail;
        this.phone = parcelablePhone;
        this.sms = parcelableSms;
        this.urlBookmark = parcelableUrl;
        this.geoPoint = geoPointParcel;
        this.contactInfo = parcelRecord;
        this.calendarEvent = parcelableCalendar;
        this.wifi = fourteenStringParcel;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to finishHeader at the end, so these two calls must
        // bracket every field write.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Int fields are written as an explicit field header carrying the field number and a size
        // of 4 bytes, followed by the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.displayValue);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeByteArray(parcel, 4, this.rawBytes);
        // The caller's write flags are passed through to the Point elements and to every typed
        // payload below.
        ParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, i);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.valueFormat);
        // The typed payloads take field numbers 7 to 15 in this order; renumbering or reordering
        // them breaks any reader that expects these numbers.
        ParcelWriter.writeParcelable(parcel, 7, this.driverLicense, i);
        ParcelWriter.writeParcelable(parcel, 8, this.email, i);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, i);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, i);
        ParcelWriter.writeParcelable(parcel, 11, this.urlBookmark, i);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, i);
        ParcelWriter.writeParcelable(parcel, 13, this.contactInfo, i);
        ParcelWriter.writeParcelable(parcel, 14, this.calendarEvent, i);
        ParcelWriter.writeParcelable(parcel, 15, this.wifi, i);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
