// Creator of ActivitySettingsParcel (the first commit's copy of ML Kit's barcode date-time parcel zzxq), written as the library's creator zzyf reads it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivitySettingsParcelCreator implements Parcelable.Creator<ActivitySettingsParcel> {
    // kind is the library creator's switch value that ActivitySettingsParcel passes; this one reads only that class.
    public ActivitySettingsParcelCreator(int kind) {
    }

    @Override
    public ActivitySettingsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int wrapUpStyle = 0;
        int windDownKey = 0;
        int windDownStartMin = 0;
        int windDownEndMin = 0;
        int windDownWakeMin = 0;
        int wrapUpMin = 0;
        boolean notifyOnCancelled = false;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    wrapUpStyle = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    windDownKey = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    windDownStartMin = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    windDownEndMin = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    windDownWakeMin = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    wrapUpMin = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    notifyOnCancelled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivitySettingsParcel(wrapUpStyle, windDownKey, windDownStartMin, windDownEndMin, windDownWakeMin,
                wrapUpMin, notifyOnCancelled, label);
    }

    @Override
    public ActivitySettingsParcel[] newArray(int size) {
        return new ActivitySettingsParcel[size];
    }
}
