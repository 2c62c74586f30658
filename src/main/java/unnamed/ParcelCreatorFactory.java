// Creator of the bundled SafeParcelable copies; kind picks the class read.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest.PasskeysRequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

/**
 * Kinds here overlap with those of the other creator classes (10, for example), so the creator
 * class and the kind together pick the type that is read.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * It is set at construction and read by both switches, so a new kind needs a matching case in
     * each.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // WorkRequestParcel (WorkManager's parcelable worker parameters): read by its Parcel constructor.
            case 1:
                // This is the only case here that reads no object header; the constructor reads
                // the parcel itself, so the layout is whatever that constructor expects.
                return new WorkRequestParcel(parcel);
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
            // IndexedPayload: fields 1 position, 2 the account request (zat).
            case 22:
                return readIndexedPayload(parcel);
            // ParcelPayload: fields 1 bit, 2 the connection result, 3 the account response (zav).
            case 23:
                return readParcelPayload(parcel);
            // ParcelableSessionRequest: fields 1 and 2 the required options, 3 label, 4 flag, 5 level, 6 and 7 the extras.
            case 28:
                return readParcelableSessionRequest(parcel);
            // Nothing has been read from the parcel when this throws.
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array comes back with every slot null, and the case list mirrors createFromParcel:
        // kind 1 gives a WorkRequestParcel array, kind 10 a ParcelableStatus array, and so on.
        switch (kind) {
            case 1:
                return new WorkRequestParcel[size];
            case 10:
                return new ParcelableStatus[size];
            case 11:
                return new CodeLabel[size];
            case 12:
                return new BoolIntParcelable[size];
            case 13:
                return new ParcelableIntList[size];
            case 22:
                return new IndexedPayload[size];
            case 23:
                return new ParcelPayload[size];
            case 28:
                return new ParcelableSessionRequest[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    private static ParcelableStatus readParcelableStatus(Parcel parcel) {
        // The returned end is an absolute parcel position. Every field loop below stops there, and
        // ensureAtEnd then checks that the reads landed exactly on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        int version = 0;
        // extras stays null when field 3 is absent. The status is still built, with code and
        // version at 0 if their fields are missing too.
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
        // done defaults to false and id to 0 when the parcel omits them.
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
        // items stays null, not an empty list, when field 2 never appears, so ParcelableIntList
        // can receive null.
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // A fresh list is created for each field 2 seen, so a repeated field replaces
                    // the earlier items instead of appending to them.
                    items = new ArrayList();
                    // Elements are unparcelled with the class loader that loaded
                    // ParcelableIntList, so element classes resolve through that loader.
                    SafeParcelReader.readList(parcel, header, items, ParcelableIntList.class.getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableIntList(version, items);
    }

    private static IndexedPayload readIndexedPayload(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int position = 0;
        // The payload type is written fully qualified, and its own CREATOR decodes the nested
        // object within the bounds of field 2.
        com.google.android.gms.common.internal.zat payload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    position = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // After the nested object is read, the position is set to the end of field 2
                    // as given by its header, so the next field is read from there.
                    payload = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.zat.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IndexedPayload(position, payload);
    }

    private static ParcelPayload readParcelPayload(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int bit = 0;
        ConnectionResult data = null;
        // data and meta stay null when fields 2 and 3 are absent, and ParcelPayload is built with
        // whatever was found.
        com.google.android.gms.common.internal.zav meta = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bit = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    meta = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.zav.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelPayload(bit, data, meta);
    }

    private static ParcelableSessionRequest readParcelableSessionRequest(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // There is one local per field id from 1 to 7, and the constructor takes them in that same
        // id order.
        EnabledFlag primaryInfo = null;
        GoogleIdTokenRequestOptions secondaryInfo = null;
        String label = null;
        boolean flag = false;
        // level defaults to 0, flag to false and label to null.
        int level = 0;
        PasskeysRequestOptions firstExtras = null;
        OptionalTokenInfo secondExtras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Each nested object is decoded by its own class's CREATOR, so field 1 is
                    // parsed by EnabledFlag's creator and field 7 by OptionalTokenInfo's, not by
                    // this method.
                    primaryInfo = SafeParcelReader.createParcelable(parcel, header, EnabledFlag.CREATOR);
                    break;
                case 2:
                    secondaryInfo = SafeParcelReader.createParcelable(parcel, header, GoogleIdTokenRequestOptions.CREATOR);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    firstExtras = SafeParcelReader.createParcelable(parcel, header, PasskeysRequestOptions.CREATOR);
                    break;
                case 7:
                    secondExtras = SafeParcelReader.createParcelable(parcel, header, OptionalTokenInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This must come after the loop. It throws when the loop did not end exactly at end, which
        // happens if a nested field's size disagrees with the outer object's size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableSessionRequest(primaryInfo, secondaryInfo, label, flag, level, firstExtras, secondExtras);
    }
}
