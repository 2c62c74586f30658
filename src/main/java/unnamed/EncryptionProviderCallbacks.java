// Creator of the bundled saved-state copies; kind picks the class read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EncryptionProviderCallbacks implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; only 4 and 8 are handled, and any other value is not rejected here
     * but makes both createFromParcel and newArray throw IllegalArgumentException when called.
     */
    public final int kind;

    public EncryptionProviderCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new SavedWalkState(parcel, loader);
            case 8:
                return new ErrorSavedState(parcel, loader);
            default:
                throw new IllegalArgumentException("No saved-state creator of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Hands a null loader to the two-argument form so the same kind dispatch applies; how null
        // is treated is up to the saved-state constructors.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Mirrors createFromParcel's kinds so the array type matches the class read, e.g. kind 8
        // with size 3 gives an ErrorSavedState array of three nulls.
        switch (kind) {
            case 4:
                return new SavedWalkState[size];
            case 8:
                return new ErrorSavedState[size];
            default:
                throw new IllegalArgumentException("No saved-state creator of kind " + kind);
        }
    }
}
