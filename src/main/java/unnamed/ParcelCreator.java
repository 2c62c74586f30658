// Creator of the bundled SafeParcelable copies; kind picks the class read.
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Each instance decodes only the kind it was built with. The constructor accepts any int, so an
 * unsupported kind fails only later, when createFromParcel or newArray is called. Kind numbers
 * here are sparse and have no meaning outside this class.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Both switches branch on this value, and their case lists must stay in step so that newArray
     * returns arrays of the same type that createFromParcel builds.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each reader consumes one object starting at the parcel's current position and leaves the
        // position just past it, so the creator can be called again for the next object in the
        // same parcel.
        switch (kind) {
            // PendingIntentParcel: field 1 the intent.
            case 1:
                return readPendingIntentParcel(parcel);
            // OptionalTokenInfo: field 1 requiresToken, field 2 the token.
            case 2:
                return readOptionalTokenInfo(parcel);
            // EnabledFlag: field 1 enabled.
            case 4:
                return readEnabledFlag(parcel);
            // FourteenStringParcel: fields 1 to 14, one string each.
            case 6:
                return readFourteenStringParcel(parcel);
            // ParcelableMessage: field 1 code, fields 2 to 4 title, subtitle and link.
            case 7:
                return readParcelableMessage(parcel);
            // AccountIdentifier: field 1 the id, field 2 the key.
            case 8:
                return readAccountIdentifier(parcel);
            // ParcelableErrorDetail: field 1 the error code, field 2 the detail.
            case 10:
                return readParcelableErrorDetail(parcel);
            // KeyValueParcelable: fields 2 key, 3 value, 4 count.
            case 29:
                return readKeyValueParcelable(parcel);
            // It throws rather than returning null, and nothing has been read from the parcel yet
            // when it does.
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array comes back empty, with every slot null; Parcel fills it by calling
        // createFromParcel once per element.
        switch (kind) {
            case 1:
                return new PendingIntentParcel[size];
            case 2:
                return new OptionalTokenInfo[size];
            case 4:
                return new EnabledFlag[size];
            case 6:
                return new FourteenStringParcel[size];
            case 7:
                return new ParcelableMessage[size];
            case 8:
                return new AccountIdentifier[size];
            case 10:
                return new ParcelableErrorDetail[size];
            case 29:
                return new KeyValueParcelable[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    private static PendingIntentParcel readPendingIntentParcel(Parcel parcel) {
        // It reads the object header, checks its id and returns the absolute position where this
        // object ends, which the loop below uses as its bound. A wrong header makes the library
        // throw before any field is read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        // Fields may arrive in any order and any of them may be missing. A missing intent leaves
        // pendingIntent null, and that null is passed to the constructor.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else {
                // An unknown id is skipped using the size in its header instead of being rejected,
                // so a parcel with extra fields still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws if the reads did not stop exactly at end, which catches a field size that
        // disagrees with the object size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingIntentParcel(pendingIntent);
    }

    private static OptionalTokenInfo readOptionalTokenInfo(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults are what the object gets for any field absent from the parcel.
        boolean requiresToken = false;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later value overwrites the earlier one; every reader in
            // this class behaves this way.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requiresToken = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new OptionalTokenInfo(requiresToken, token);
    }

    private static EnabledFlag readEnabledFlag(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EnabledFlag(enabled);
    }

    private static FourteenStringParcel readFourteenStringParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Slot i holds field id i+1, and an id absent from the parcel leaves its slot null.
        String[] values = new String[14];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // The range check keeps the index inside the array. Id 5 lands in values[4] and id 14
            // in values[13], while id 0 or 15 would fall outside and is skipped instead.
            if (id >= 1 && id <= 14) {
                values[id - 1] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Slots are passed in id order, so constructor argument n is field id n.
        return new FourteenStringParcel(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8], values[9], values[10], values[11], values[12], values[13]);
    }

    private static ParcelableMessage readParcelableMessage(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // code stays 0 when field 1 is absent, so the result cannot tell an absent code from a
        // written 0.
        int code = 0;
        String title = null;
        String subtitle = null;
        String link = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    link = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableMessage(code, title, subtitle, link);
    }

    private static AccountIdentifier readAccountIdentifier(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountId = null;
        String accountKey = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    accountId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    accountKey = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountIdentifier(accountId, accountKey);
    }

    /**
     * This has the same two-field shape as readAccountIdentifier, except that field 1 is an int;
     * errorCode is 0 and detail is null when their fields are absent.
     */
    private static ParcelableErrorDetail readParcelableErrorDetail(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int errorCode = 0;
        String detail = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    detail = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableErrorDetail(errorCode, detail);
    }

    private static KeyValueParcelable readKeyValueParcelable(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Unlike the other readers, this one writes fields straight into a fresh object, so that
        // object's own initial values act as the defaults for any field the parcel lacks.
        KeyValueParcelable keyValue = new KeyValueParcelable();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field id 1 has no case here and is skipped like any unknown id.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    keyValue.key = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    keyValue.value = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    keyValue.count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return keyValue;
    }
}
