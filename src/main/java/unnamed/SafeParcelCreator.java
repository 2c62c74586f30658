// Creator of the bundled SafeParcelable copies; kind picks the class read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * One creator serves two classes: kind 4 reads ParcelRecord and kind 12 reads ParcelableResponse.
 * createFromParcel and newArray switch on the same kind, so an array always holds the type that is
 * read.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // ParcelRecord: fields 1 to 5 id, name, type, value, extra; 6 and 7 the two statuses.
            case 4:
                // Any kind other than 4 and 12 throws, so a creator built with a wrong kind fails
                // on the first parcel it reads.
                return readParcelRecord(parcel);
            // ParcelableResponse: fields 1 extras, 2 items, 3 version, 4 payload.
            case 12:
                return readParcelableResponse(parcel);
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array's slots start as null. For example, kind 12 with size 3 gives a
        // ParcelableResponse[3] of nulls.
        switch (kind) {
            case 4:
                return new ParcelRecord[size];
            case 12:
                return new ParcelableResponse[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    private static ParcelableResponse readParcelableResponse(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        // The loop below reads fields until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableResponse response = new ParcelableResponse();
        // Fields may arrive in any order. If a field id repeats, the later value overwrites the
        // earlier one, and a field that never appears stays at the fresh object's default.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    response.extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    // The items are read as a typed array through AppVersionInfo.CREATOR, and the
                    // payload through ParcelableConfig.CREATOR.
                    response.items = SafeParcelReader.createTypedArray(parcel, header, AppVersionInfo.CREATOR);
                    break;
                case 3:
                    response.version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    response.payload = SafeParcelReader.createParcelable(parcel, header, ParcelableConfig.CREATOR);
                    break;
                default:
                    // Skips an unrecognised field id by its length, so the loop keeps its place
                    // and goes on reading the fields after it.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end and fails otherwise. This stops a misread
        // length from passing silently.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return response;
    }

    private static ParcelRecord readParcelRecord(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // ParcelRecord takes every field in its constructor, so the values collect in locals
        // first. Any field that is absent from the parcel reaches the constructor as null.
        String id = null;
        String name = null;
        String type = null;
        String value = null;
        String extra = null;
        ParcelableStatusData status = null;
        ParcelableStatusData secondaryStatus = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    extra = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    status = SafeParcelReader.createParcelable(parcel, header, ParcelableStatusData.CREATOR);
                    break;
                case 7:
                    secondaryStatus = SafeParcelReader.createParcelable(parcel, header, ParcelableStatusData.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows the field ids 1 to 7.
        return new ParcelRecord(id, name, type, value, extra, status, secondaryStatus);
    }
}
