// Creator of the first commit's SafeParcelable copies, written from their writeToParcel; kind picks the class read.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // ParcelableStatus: fields 1 code, 2 version, 3 extras.
            case 10:
                return readParcelableStatus(parcel);
            // CodeLabel: fields 1 code, 2 label.
            case 11:
                return readCodeLabel(parcel);
            // BoolIntParcelable: fields 1 done, 2 id.
            case 12:
                return readBoolIntParcelable(parcel);
            // ParcelableIntList: fields 1 version, 2 the items.
            case 13:
                return readParcelableIntList(parcel);
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 10:
                return new ParcelableStatus[size];
            case 11:
                return new CodeLabel[size];
            case 12:
                return new BoolIntParcelable[size];
            case 13:
                return new ParcelableIntList[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    private static ParcelableStatus readParcelableStatus(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        int version = 0;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStatus(code, version, extras);
    }

    private static CodeLabel readCodeLabel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CodeLabel(code, label);
    }

    private static BoolIntParcelable readBoolIntParcelable(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean done = false;
        int id = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    done = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BoolIntParcelable(done, id);
    }

    private static ParcelableIntList readParcelableIntList(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    items = new ArrayList();
                    SafeParcelReader.readList(parcel, header, items, ParcelableIntList.class.getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableIntList(version, items);
    }
}
