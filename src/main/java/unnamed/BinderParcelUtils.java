/*
 * Static helper that writes a non-null IInterface into a Parcel as the strong binder returned by
 * its asBinder.
 */
package unnamed;

import android.os.IInterface;

import android.os.Parcel;

public abstract class BinderParcelUtils {
    static {
        // Result is not kept.
        BinderParcelUtils.class.getClassLoader();
    }

    public static void writeBinder(final Parcel parcel, final IInterface binderInterface2) {
        parcel.writeStrongBinder(binderInterface2.asBinder());
    }
}
