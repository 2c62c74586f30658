/*
 * Parcelable record of a source id, flags, package name, label, tag, priority, an immutable list
 * of sections and an optional parent entry. The constructor turns the incoming list into an
 * ImmutableListBase, copying where needed, and rejects null elements in lists it copies. equals
 * compares all eight fields, while hashCode uses only the id, package name, label and tag.
 * writeToParcel writes the fields as numbered SafeParcel fields 1 to 8.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import com.google.common.base.Objects;

public final class ParcelableEntry extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<ParcelableEntry> CREATOR;
	static {
        CREATOR = new ParcelCreator(3);
		android.os.Process.myUid();
		android.os.Process.myPid();
    }

	public final int sourceId;
	public final int flags;
	public final String packageName;
	public final String label;
	public final String tag;
	public final int priority;
	public final ImmutableListBase sections;
	public final ParcelableEntry parent;

	public ParcelableEntry(
        int sourceId,
        int flags,
        String packageName,
        String label,
        String tag,
        int priority,
        List sections,
        ParcelableEntry parent)
	{
        this.sourceId = sourceId;
        this.flags = flags;
        this.packageName = packageName;
        this.label = label;
        this.tag = tag;
        this.priority = priority;
        ImmutableListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
        ImmutableListBase resultList;
        // An ImmutableCollectionBase is used as the list directly unless it is a partial view.
        if(sections instanceof ImmutableCollectionBase){
            resultList = (ImmutableListBase) sections;
            // A partial view is copied so the list does not keep its backing storage alive.
            if(resultList.isPartialView()){
                Object[] elements = resultList.toArray(ImmutableCollectionBase.EMPTY_ARRAY);
                // Zero elements map to the shared ArrayBackedList.EMPTY rather than to a new list.
                int length = elements.length;
                if(length == 0) {
                    resultList = ArrayBackedList.EMPTY;
                }
                else {
                    resultList = new ArrayBackedList(elements, length);
                }
            }
        }
        else {
            // Other lists are snapshotted with toArray, so later changes to the caller's list do
            // not reach this entry.
            Object[] elements = sections.toArray();
            int length = elements.length;

            int index;
            for(index = 0; index < length; ++index) {
                // Every element is checked, and the first null throws with a message built from
                // its index.
                if(elements[index] == null) {
                    throw new NullPointerException(ComposeNodeUpdater.concat(index, "at index "));
                }
            }

            if(length == 0) {
                resultList = ArrayBackedList.EMPTY;
            }
            else {
                resultList = new ArrayBackedList(elements, length);
            }
        }

        this.sections = resultList;
        this.parent = parent;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other instanceof ParcelableEntry) {
            ParcelableEntry entry = (ParcelableEntry)other;
            // packageName is dereferenced directly, so it must be non-null. label, tag and parent
            // may be null and are compared null-safely.
            if(this.sourceId == entry.sourceId && this.flags == entry.flags && this.priority == entry.priority && this.packageName.equals(entry.packageName) && Objects.equal(this.label, entry.label) && Objects.equal(this.tag, entry.tag) && Objects.equal(this.parent, entry.parent) && this.sections.equals(entry.sections)) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Uses a subset of the fields compared in equals, so equal entries still produce equal
        // hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.sourceId), this.packageName, this.label, this.tag});
    }
    
    @Override
	public final String toString() {
        int start = 0;
        String packageName = this.packageName;
        // Capacity is only a size hint: the package name length plus 18, plus the label length
        // when present. The builder still grows if needed.
        int capacity = packageName.length() + 18;
        String label = this.label;
        if(label != null) {
            capacity += label.length();
        }

        StringBuilder builder = new StringBuilder(capacity);
        builder.append(this.sourceId);
        builder.append("/");
        builder.append(packageName);
        if(label != null) {
            builder.append("[");
            // A label that starts with the package name is shortened. For example, id 3, package
            // "com.x" and label "com.x.Main" print as 3/com.x[.Main].
            if(label.startsWith(packageName)) {
                start = packageName.length();
            }

            builder.append(label, start, label.length());
            builder.append("]");
        }

        String tag = this.tag;
        if(tag != null) {
            builder.append("/");
            // Only the tag's hashCode is printed, in hex, never the tag itself.
            builder.append(Integer.toHexString(tag.hashCode()));
        }

        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // beginObjectHeader's result is passed to finishObjectHeader at the end, so every field
        // must be written between those two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields get an explicit header of size 4 before the raw int, while the string,
        // parcelable and list helpers take a field number of their own. The numbers differ from
        // constructor order: priority is 5, tag 6, parent 7 and sections 8.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.sourceId);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeString(parcel, 3, this.packageName);
        ParcelWriter.writeString(parcel, 4, this.label);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeString(parcel, 6, this.tag);
        ParcelWriter.writeParcelable(parcel, 7, this.parent, flags);
        ParcelWriter.writeList(parcel, 8, this.sections);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
