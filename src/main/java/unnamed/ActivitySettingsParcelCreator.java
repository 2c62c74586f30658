// Creator of ActivitySettingsParcel (the bundled copy of ML Kit's barcode date-time parcel zzxq), as the library's creator zzyf reads it. Its fields
// go on the wire as ParcelableStatusData's do (six ints, a boolean, a string, ids 1 to 8), so that creator reads them.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivitySettingsParcelCreator implements Parcelable.Creator<ActivitySettingsParcel> {
    // kind is the library creator's switch value that ActivitySettingsParcel passes; this one reads only that class.
    public ActivitySettingsParcelCreator(int kind) {
    }

    @Override
    public ActivitySettingsParcel createFromParcel(Parcel parcel) {
        ParcelableStatusData fields = ParcelableStatusData.CREATOR.createFromParcel(parcel);
        return new ActivitySettingsParcel(fields.level, fields.code, fields.count, fields.duration, fields.limit,
                fields.offset, fields.enabled, fields.label);
    }

    @Override
    public ActivitySettingsParcel[] newArray(int size) {
        return new ActivitySettingsParcel[size];
    }
}
