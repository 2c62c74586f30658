// Creator of the bundled SafeParcelable copies; kind picks the class read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Each kind number must match in createFromParcel and newArray, so that a kind reads and allocates
 * the same class.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind other than 3, 20 or 23 throws, so an instance built with an unlisted kind fails
        // on its first use.
        switch (kind) {
            // ParcelableStatusData: fields 1 to 6 level, code, count, duration, limit, offset; 7 enabled; 8 label.
            case 3:
                return readParcelableStatusData(parcel);
            // FlagState: field 1 the flag.
            case 20:
                return readFlagState(parcel);
            // ParcelableStringPair: fields 2 first, 3 second.
            case 23:
                return readParcelableStringPair(parcel);
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array's element type follows the same kind as createFromParcel.
        switch (kind) {
            case 3:
                return new ParcelableStatusData[size];
            case 20:
                return new FlagState[size];
            case 23:
                return new ParcelableStringPair[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    private static ParcelableStatusData readParcelableStatusData(Parcel parcel) {
        // The object header gives the position where this object's fields end. The loop below
        // consumes fields until that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0, false and null.
        int level = 0;
        int code = 0;
        int count = 0;
        int duration = 0;
        int limit = 0;
        int offset = 0;
        boolean enabled = false;
        String label = null;
        // Each field carries its own header with its id and size, so fields may come in any order.
        // For example, field 8 then field 1 sets label and then level. A repeated id overwrites
        // the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    duration = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    limit = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    offset = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their size, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws when reading has not stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStatusData(level, code, count, duration, limit, offset, enabled, label);
    }

    private static FlagState readFlagState(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field 1 is read, and every other id is skipped.
            if (SafeParcelReader.getFieldId(header) == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagState(flag);
    }

    private static ParcelableStringPair readParcelableStringPair(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The pair starts empty and gets first and second as they are read. A parcel without field
        // 2 or 3 leaves that member unset.
        ParcelableStringPair pair = new ParcelableStringPair();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    pair.first = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pair.second = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return pair;
    }
}
