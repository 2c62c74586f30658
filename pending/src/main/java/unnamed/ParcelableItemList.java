/*
 * Carries a list of ItemValue objects across a Parcel. On write, each one is wrapped in a
 * ParcelableItem, and on read each wrapper is unwrapped, so the parcel holds one Parcelable array
 * in list order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A class which contains item list.
 */
public final class ParcelableItemList implements Parcelable {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableCreatorFactory(0);

    public final ArrayList items;

    /**
     * Reads the item list from a parcel.
     */
    public ParcelableItemList(Parcel in) {
        // Uses this class's class loader to instantiate the array elements; each element must be a
        // ParcelableItem, or the cast below fails.
        Parcelable[] parcelables = in.readParcelableArray(
                ParcelableItemList.class.getClassLoader());
        items = new ArrayList<>(parcelables.length);
        for (int i = 0, size = parcelables.length; i < size; i++) {
            items.add(((ParcelableItem) parcelables[i]).item);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelableItem[] parcelables = new ParcelableItem[items.size()];
        for (int i = 0; i < items.size(); i++) {
            parcelables[i] = new ParcelableItem((ItemValue) items.get(i));
        }
        out.writeParcelableArray(parcelables, flags);
    }
}
