// Creator of the bundled SafeParcelable copies; kind picks the class read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

/**
 * Serves as the Parcelable.Creator for several SafeParcelable types at once. A new kind must be
 * added to both createFromParcel and newArray, so that the objects read and the arrays made for
 * them stay the same type.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    /**
     * Set once in the constructor and never checked there. Only 1, 4, 12, 17, 19, 28 and 29 are
     * handled; any other value is accepted here but throws on the first createFromParcel or
     * newArray call.
     */
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // IndexedList: fields 1 the items, 2 code.
            case 1:
                return readIndexedList(parcel);
            // UserMetadata: fields 1 lastSignInTimestamp, 2 creationTimestamp.
            case 4:
                return readUserMetadata(parcel);
            // ParcelableStringArray: fields 1 version, 2 the names.
            case 12:
                return readParcelableStringArray(parcel);
            // VersionRecord: fields 2 to 4 version, major, minor; 5 timestamp; 6 count.
            case 17:
                return readVersionRecord(parcel);
            // LoginCredential: fields 2 providerId, 3 accessToken, 4 displayName.
            case 19:
                return readLoginCredential(parcel);
            // TwitterCredential: fields 1 handle, 2 displayName.
            case 28:
                return readTwitterCredential(parcel);
            // AuthCredentials: fields 1 identifier, 2 credential, 3 enabled.
            case 29:
                return readAuthCredentials(parcel);
            default:
                // An unhandled kind fails with the same message as in newArray.
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Each case must give an array of the class that createFromParcel returns for the same
        // kind, so that array reads of the parcel can hold the elements.
        switch (kind) {
            case 1:
                return new IndexedList[size];
            case 4:
                return new UserMetadata[size];
            case 12:
                return new ParcelableStringArray[size];
            case 17:
                return new VersionRecord[size];
            case 19:
                return new LoginCredential[size];
            case 28:
                return new TwitterCredential[size];
            case 29:
                return new AuthCredentials[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    /**
     * Every reader here follows this pattern. validateObjectHeader reads the object's header and
     * returns the position where its data ends. The loop then reads one field header at a time and
     * switches on its id. A field that never appears keeps its initial value; here that is 0 for
     * either timestamp.
     */
    private static UserMetadata readUserMetadata(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long lastSignInTimestamp = 0;
        long creationTimestamp = 0;
        // Stops at the end position validateObjectHeader gave, so data written after this object
        // in the parcel is left for its own reader.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    lastSignInTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    creationTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // An id this reader does not know is skipped by its encoded size, so a parcel
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the reads finished exactly at end; otherwise it throws, and the object is
        // never built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserMetadata(lastSignInTimestamp, creationTimestamp);
    }

    private static AuthCredentials readAuthCredentials(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String identifier = null;
        String credential = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // If id 1 appears more than once, the last value wins, as in every reader
                    // here.
                    identifier = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    credential = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Without field 1 the single-argument constructor is used, and any credential read is
        // dropped. For example, a parcel holding only field 3 = true gives new
        // AuthCredentials(true).
        return identifier == null ? new AuthCredentials(enabled) : new AuthCredentials(identifier, credential, enabled);
    }

    private static IndexedList readIndexedList(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The list exists only if field 1 is present; otherwise items stays null and
                    // is passed to the constructor as null. A repeated field 1 starts a fresh
                    // list, so only its last occurrence is kept.
                    items = new ArrayList();
                    // Elements are loaded with IndexedList's class loader.
                    SafeParcelReader.readList(parcel, header, items, IndexedList.class.getClassLoader());
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes code first, the reverse of the field order.
        return new IndexedList(code, items);
    }

    private static ParcelableStringArray readParcelableStringArray(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String[] names = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // names stays null when field 2 is absent.
                    names = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStringArray(version, names);
    }

    private static VersionRecord readVersionRecord(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int major = 0;
        int minor = 0;
        long timestamp = 0L;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Field ids start at 2 here; a field 1, if written, falls through to the skip
                // below.
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    major = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes count before timestamp, although timestamp is field 5 and count is
        // field 6.
        return new VersionRecord(version, major, minor, count, timestamp);
    }

    private static TwitterCredential readTwitterCredential(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String handle = null;
        String displayName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    handle = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either string is null when its field is absent.
        return new TwitterCredential(handle, displayName);
    }

    private static LoginCredential readLoginCredential(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        String accessToken = null;
        String displayName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Ids start at 2; an id 1 is skipped as unknown.
                case 2:
                    providerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    accessToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any of the three strings may be null when its field was not in the parcel.
        return new LoginCredential(providerId, accessToken, displayName);
    }
}
