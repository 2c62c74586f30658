// Creator of the bundled SafeParcelable copies; kind picks the class read.
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Unlike the two other creators, this one also serves kinds 4 and 20, which are read with plain
 * Parcel calls and no object header.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Both switches branch on this value, so a kind added to one must be added to the other, or
     * newArray and createFromParcel will disagree on the type.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kinds 4 and 20 read their values in a fixed order with no field ids, so the bytes must
        // come in exactly that order; every other kind accepts fields in any order.
        switch (kind) {
            // AppVersionInfo: fields 1 name, 2 version, 3 the effective version, 4 isFullyRolledOut.
            case 2:
                return readAppVersionInfo(parcel);
            // MessengerWrapper: a plain parcel holding the messenger's binder alone.
            case 4:
                // readStrongBinder consumes only the binder, so the parcel position ends right
                // after it.
                return new MessengerWrapper(parcel.readStrongBinder());
            // DoublePairParcelable: fields 1 a, 2 b.
            case 8:
                return readDoublePairParcelable(parcel);
            // ParcelableConfig: fields 1 window, 2 enabled, 3 visible, 4 ids, 5 mode, 6 extras.
            case 13:
                return readParcelableConfig(parcel);
            // ParcelableSettings: fields 1 enabled, 2 data, 3 muted, 4 level, 5 locked.
            case 15:
                return readParcelableSettings(parcel);
            // InterruptRequest: a plain parcel holding the request id, then the stop reason.
            case 20:
                // Java evaluates arguments left to right, so the string is read before the int,
                // matching the order given above.
                return new InterruptRequest(parcel.readString(), parcel.readInt());
            // StringPairParcelable: fields 1 label, 2 detail, 3 kind.
            case 23:
                return readStringPairParcelable(parcel);
            // SessionParcelable: fields 1 to 4 typeCode, count, index, level; 5 timeMillis.
            case 24:
                return readSessionParcelable(parcel);
            // ParcelableSessionInfo: fields 1 versionCode, 2 and 3 the binders, 4 the intent, 5 sessionId, 6 packageName.
            case 27:
                return readParcelableSessionInfo(parcel);
            default:
                // This is thrown before any byte is read.
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // It allocates an empty array of the type this kind decodes, and Parcel then fills it
        // element by element through createFromParcel.
        switch (kind) {
            case 2:
                return new AppVersionInfo[size];
            case 4:
                return new MessengerWrapper[size];
            case 8:
                return new DoublePairParcelable[size];
            case 13:
                return new ParcelableConfig[size];
            case 15:
                return new ParcelableSettings[size];
            case 20:
                return new InterruptRequest[size];
            case 23:
                return new StringPairParcelable[size];
            case 24:
                return new SessionParcelable[size];
            case 27:
                return new ParcelableSessionInfo[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    private static AppVersionInfo readAppVersionInfo(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int version = 0;
        // Unlike the other defaults, versionOverride starts at -1, so when field 3 is absent the
        // object carries -1, not 0, as its effective version.
        long versionOverride = -1;
        boolean isFullyRolledOut = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // Field 3 is a long and is read as 8 bytes.
                    versionOverride = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    isFullyRolledOut = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppVersionInfo(name, version, versionOverride, isFullyRolledOut);
    }

    private static DoublePairParcelable readDoublePairParcelable(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both doubles stay 0 when their fields are absent.
        double a = 0;
        double b = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    a = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 2:
                    b = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DoublePairParcelable(a, b);
    }

    private static ParcelableConfig readParcelableConfig(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The telemetry configuration is nested as its own safe parcel and decoded by
        // RootTelemetryConfiguration.CREATOR; it stays null when field 1 is absent.
        RootTelemetryConfiguration window = null;
        boolean enabled = false;
        boolean visible = false;
        // ids and extras stay null, not empty arrays, when their fields are absent.
        int[] ids = null;
        int mode = 0;
        int[] extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    window = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // A new array is returned whose length comes from the field's content; for
                    // example, three ints written come back as an int[3].
                    ids = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    mode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    extras = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableConfig(window, enabled, visible, ids, mode, extras);
    }

    private static ParcelableSettings readParcelableSettings(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        byte[] data = null;
        boolean muted = false;
        // level is a float; data stays null when field 2 is absent.
        float level = 0f;
        boolean locked = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    muted = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    level = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    locked = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableSettings(enabled, data, muted, level, locked);
    }

    private static StringPairParcelable readStringPairParcelable(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String detail = null;
        // This local shares its name with the creator's field, but in this static method it only
        // holds field 3 of the parcel.
        int kind = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    detail = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    kind = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field order: kind (field 3) comes first, then label
        // and detail, so this call must follow the constructor's order, not the field ids.
        return new StringPairParcelable(kind, label, detail);
    }

    private static SessionParcelable readSessionParcelable(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int typeCode = 0;
        int count = 0;
        int index = 0;
        int level = 0;
        // timeMillis is a long that defaults to 0L, and the four int fields default to 0.
        long timeMillis = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    typeCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    index = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionParcelable(typeCode, count, index, level, timeMillis);
    }

    private static ParcelableSessionInfo readParcelableSessionInfo(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Binders arrive as raw IBinder references: field 2 becomes callbackBinder and field 3
        // serviceBinder, and either stays null if its field is absent.
        IBinder callbackBinder = null;
        IBinder serviceBinder = null;
        PendingIntent pendingIntent = null;
        String sessionId = null;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    callbackBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    // The platform's PendingIntent.CREATOR decodes field 4 within its bounds.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws if the field reads overran or fell short of end, so a bad object fails here
        // instead of returning partly filled values.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableSessionInfo(versionCode, callbackBinder, serviceBinder, pendingIntent, sessionId, packageName);
    }
}
