/*
 * Carries two binders, a PendingIntent and two strings across processes as a safe-parcelable
 * object. The constructor fills the fields, and writeToParcel lays them out as numbered fields 1
 * to 6 between an opening and a closing object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSessionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSessionInfo> CREATOR = new ParcelableCreator(27);
    public final IBinder callbackBinder;
    public final PendingIntent pendingIntent;
    public final String packageName;
    public final IBinder serviceBinder;
    public final String sessionId;
    public final int versionCode;

    public ParcelableSessionInfo(int versionCode, IBinder callbackBinder, IBinder serviceBinder, PendingIntent pendingIntent, String sessionId, String packageName) {
        this.versionCode = versionCode;
        this.callbackBinder = callbackBinder;
        this.serviceBinder = serviceBinder;
        this.pendingIntent = pendingIntent;
        // Not kept on API 30 and later.
        this.sessionId = Build.VERSION.SDK_INT >= 30 ? null : sessionId;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int objectStart = ParcelWriter.beginObjectHeader(out, 20293);
        // Field 1 has its header written directly with 1 and 4, and the raw int follows
        // immediately, instead of going through a typed helper.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.versionCode);
        ParcelWriter.writeIBinder(out, 2, this.callbackBinder);
        ParcelWriter.writeIBinder(out, 3, this.serviceBinder);
        ParcelWriter.writeParcelable(out, 4, this.pendingIntent, flags);
        // On API 30 and later, sessionId is null, so this field is written from a null value
        // there.
        ParcelWriter.writeString(out, 5, this.sessionId);
        ParcelWriter.writeString(out, 6, this.packageName);
        // Must come last: it takes the start position returned by beginObjectHeader, so every
        // field has to be written before it.
        ParcelWriter.finishObjectHeader(out, objectStart);
    }
}
