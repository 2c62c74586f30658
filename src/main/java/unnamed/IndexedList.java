/*
 * Parcelable value holding a list of items and an int code; writeToParcel stores them as fields 1
 * and 2 in SafeParcel layout, and CREATOR reads them back. Equality and hashing use both fields.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public final class IndexedList extends AbstractSafeParcelable {

   /**
    * The creator built with argument 1 must read fields 1 and 2 back in the layout writeToParcel
    * produces.
    */
   public static final Parcelable.Creator<IndexedList> CREATOR = new ParcelableCreatorFactory(1);
   public final ArrayList items;
   public final int code;

   public IndexedList(int code, ArrayList items) {
      this.items = items;
      this.code = code;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof IndexedList)) {
         return false;
      } else {
         IndexedList that = (IndexedList)other;
         // Items are compared with a null-tolerant helper, so two lists that are both null count
         // as equal.
         return NullSafeEquals.areEqual(this.items, that.items) && this.code == that.code;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two values equals compares, items first, so equal objects hash alike.
      Object[] values = new Object[]{this.items, Integer.valueOf(this.code)};
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Preconditions.checkNotNull(parcel);
      // The returned header position is kept so finishObjectHeader can fill in the object's length
      // once every field is written.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeList(parcel, 1, this.items);
      // Field 2 gets a header declaring a 4-byte payload, which the following writeInt supplies.
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.code);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
