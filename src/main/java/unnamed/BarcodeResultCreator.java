// Creator of BarcodeResult (the bundled copy of ML Kit's barcode parcel zzyb).
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;

/**
 * Reads the parcel in the SafeParcelable layout: an object header giving the size, then fields
 * that are each tagged with a numeric id and a byte length.
 */
public final class BarcodeResultCreator implements Parcelable.Creator<BarcodeResult> {
    // kind is the library creator's switch value; BarcodeResult (kind 2) is the only class this one reads.
    public BarcodeResultCreator(int kind) {
    }

    @Override
    public BarcodeResult createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute data position where this object's fields end;
        // the loop below reads fields only up to that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field the parcel does not contain keeps its default of 0 or null. For example, a
        // parcel without field 7 yields a null driverLicense.
        int format = 0;
        String displayValue = null;
        String rawValue = null;
        byte[] rawBytes = null;
        Point[] cornerPoints = null;
        int valueFormat = 0;
        ParcelableMessage driverLicense = null;
        ParcelableErrorDetail email = null;
        zzxy phone = null;
        zzya sms = null;
        zzxz urlBookmark = null;
        zzxv geoPoint = null;
        ParcelRecord contactInfo = null;
        zzxs calendarEvent = null;
        FourteenStringParcel wifi = null;
        while (parcel.dataPosition() < end) {
            // Each field header packs the field id together with the field's length, and
            // getFieldId takes out the id.
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids 1 to 15 map in order onto the BarcodeResult constructor's arguments.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    displayValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    rawBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    // The corner points are read as a typed array, with each entry built by
                    // Point.CREATOR.
                    cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 6:
                    valueFormat = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    driverLicense = SafeParcelReader.createParcelable(parcel, header, ParcelableMessage.CREATOR);
                    break;
                case 8:
                    email = SafeParcelReader.createParcelable(parcel, header, ParcelableErrorDetail.CREATOR);
                    break;
                case 9:
                    phone = SafeParcelReader.createParcelable(parcel, header, zzxy.CREATOR);
                    break;
                case 10:
                    sms = SafeParcelReader.createParcelable(parcel, header, zzya.CREATOR);
                    break;
                case 11:
                    urlBookmark = SafeParcelReader.createParcelable(parcel, header, zzxz.CREATOR);
                    break;
                case 12:
                    geoPoint = SafeParcelReader.createParcelable(parcel, header, zzxv.CREATOR);
                    break;
                case 13:
                    contactInfo = SafeParcelReader.createParcelable(parcel, header, ParcelRecord.CREATOR);
                    break;
                case 14:
                    calendarEvent = SafeParcelReader.createParcelable(parcel, header, zzxs.CREATOR);
                    break;
                case 15:
                    wifi = SafeParcelReader.createParcelable(parcel, header, FourteenStringParcel.CREATOR);
                    break;
                // An unknown id is skipped by the length in its header, so a parcel that has extra
                // fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd throws if reading did not stop exactly at end, for example when a field's
        // stated length overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order: format is 1, displayValue is 2, and so on through
        // wifi at 15.
        return new BarcodeResult(format, displayValue, rawValue, rawBytes, cornerPoints, valueFormat, driverLicense, email,
                phone, sms, urlBookmark, geoPoint, contactInfo, calendarEvent, wifi);
    }

    @Override
    public BarcodeResult[] newArray(int size) {
        // Parcelable.Creator requires an array of the given size, and a new array's slots are all
        // null.
        return new BarcodeResult[size];
    }
}
