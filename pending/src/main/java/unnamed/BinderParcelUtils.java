package unnamed;

import android.os.Parcel;

public abstract class BinderParcelUtils {
    static {
        // Result is not kept.
        BinderParcelUtils.class.getClassLoader();
    }

    public static void writeBinder(final Parcel parcel, final BinderInterface2 binderInterface2) {
        parcel.writeStrongBinder(binderInterface2.asBinder());
    }
}
